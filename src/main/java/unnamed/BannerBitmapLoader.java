/*
 * Downloads one banner image off the UI thread through the shared BitmapLoader, then hands the
 * bitmap, or null on failure, back to HomeCommunityFragment together with its Banner.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.vallenix.android.zebripoetry.community.data.Banner;
import com.vallenix.android.zebripoetry.fragment.portal.HomeCommunityFragment;
import com.zensazo.android.common.base.activity.YtkActivity;

/**
 * Loads banner image (and notifies the fragment)
 */
public final class BannerBitmapLoader extends AsyncTask {
    final HomeCommunityFragment fragment;
    private String imageUrl;
    private Banner banner;

    public BannerBitmapLoader(HomeCommunityFragment homeCommunityFragment, String imageUrl, Banner banner) {
        super();
        this.fragment = homeCommunityFragment;
        this.imageUrl = imageUrl;
        this.banner = banner;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return loadBitmap();
    }

    /**
     * Any Throwable from the loader is logged against the fragment's activity and becomes a null
     * result, so onPostExecute still runs and reports the banner.
     */
    private Bitmap loadBitmap() {
        try {
            return BitmapLoader.getInstance().loadBitmap(imageUrl);
        } catch (Throwable e) {
            LogUtils.logException((YtkActivity) fragment.getActivity(), "", e);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);

        // The static callback gets the fragment passed in explicitly, and the bitmap may be null.
        HomeCommunityFragment.onBannerImageDownloaded(fragment, (Bitmap) result, banner);
    }
}
