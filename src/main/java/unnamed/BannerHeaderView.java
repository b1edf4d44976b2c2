package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallenix.android.zebripoetry.community.data.Banner;
import com.vallenix.android.zpoetry.R;

import java.util.List;

/**
 * Banner carousel above the selected feeds: a pager that turns every 3 s and a row of dots for
 * the current banner.
 */
public final class BannerHeaderView extends FrameLayout {
    public List<Banner> banners;
    public ViewPager bannerPager;
    public Handler scrollHandler = new Handler(Looper.getMainLooper());
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public final void run() {
            bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1);
            scrollHandler.postDelayed(this, 3000L);
        }
    };
    private LinearLayout indicatorContainer;
    private int indicatorCount;

    public BannerHeaderView(Context context) {
        super(context);
        bannerPager = new ViewPager(context);
        addView(bannerPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = ViewUtils.dpToPx(8);
        addView(indicatorContainer, params);
        bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * One dot per banner; count is the number of distinct banners.
     */
    public final void setIndicator(int count) {
        indicatorCount = count;
        indicatorContainer.removeAllViews();
        int size = ViewUtils.dpToPx(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicatorContainer.addView(dot, params);
        }
        selectIndicator(bannerPager.getCurrentItem());
    }

    final void selectIndicator(int position) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            indicatorContainer.getChildAt(i).setBackgroundResource(
                    i == position % indicatorCount ? R.color.text_001 : R.color.bg_001);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollHandler.removeCallbacks(autoScrollTask);
    }
}
