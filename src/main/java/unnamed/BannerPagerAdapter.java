package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages of BannerHeaderView. Several banners repeat over 200 pages, so the pager can keep turning
 * forward from the middle; each page shows the banner's bitmap from the cache.
 */
public final class BannerPagerAdapter extends PagerAdapter {
    final BannerHeaderView headerView;

    public BannerPagerAdapter(BannerHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public final int getCount() {
        return headerView.banners.size() == 1 ? 1 : 200;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(BitmapLoader.getInstance().loadCachedBitmap(
                BannerUtils.getCacheKey(headerView.banners.get(position % headerView.banners.size()))));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
