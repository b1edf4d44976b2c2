/*
 * Feeds the gallery pager one GalleryItemFragment per gallery item, reading the item list and the
 * deletable, savable and delete-confirm flags from the activity on every call, so pages follow the
 * activity's current data.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zensazo.android.common.imgactivity.activity.GalleryActivity;

/** Adapter for pager of gallery fragments. */
public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {

	final GalleryActivity activity;

	public GalleryPagerAdapter(GalleryActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

    @Override
    public Fragment getItem(int position) {
        return GalleryItemFragment.newInstance(GalleryActivity.getGalleryData(activity).getItem(position),
                GalleryActivity.isDeletable(activity), GalleryActivity.isSavable(activity), GalleryActivity.isDeleteConfirm(activity));
    }

    @Override
    public int getCount() {
        return GalleryActivity.getGalleryData(activity).getCount();
    }

    @Override
    public int getItemPosition(Object item) {
        GalleryItemFragment galleryItemFragment = (GalleryItemFragment) item;
        int position = GalleryActivity.getGalleryData(activity).indexOfItem(galleryItemFragment.galleryItem);
        // An item no longer in the data answers POSITION_NONE, so after a data change the pager
        // drops that page; the other pages report their new index.
        return position < 0 ? POSITION_NONE : position;
    }
}
