/*
 * Work list of selected feeds, with a banner pager added as a list header. setBanners copies the
 * banners into the header, resets its auto-scroll, and starts scrolling again when there are two
 * or more. showBanner and hideBanner resize the header rather than removing it.
 */
package com.vallenix.android.zebripoetry.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.Banner;
import com.vallenix.android.zebripoetry.community.data.Feed;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerHeaderView;
import unnamed.BannerPagerAdapter;
import unnamed.IdentityApiCall;
import unnamed.ViewUtils;

public class CommunityWorkSelectedListView extends CommunityWorkBaseListView {

    private BannerHeaderView headerView;

    public CommunityWorkSelectedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommunityWorkSelectedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityWorkSelectedListView(Context context) {
        super(context);
    }

    @Override
    protected final void initViews() {
        // The header is added before super.initViews calls setAdapter; older ListView versions
        // accept headers only before an adapter is set.
        headerView = new BannerHeaderView(getContext());
        listView.addHeaderView(headerView);
        super.initViews();
    }

    @Override
    protected final IdentityApiCall<List<Feed>> buildFeedCall(long lastId, long lastCreatedTime) {
        return CommunityApi.buildListSelectedFeedCall(lastCreatedTime, lastId);
    }


    /**
     * showBanner gives the header a height of 135 dp. hideBanner shrinks it to 1 px and shows the
     * divider instead, so the header stays in the list.
     */
    public final void showBanner() {
        dividerView.setVisibility(View.GONE);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams
                .MATCH_PARENT, ViewUtils
                .dpToPx(135.0F)));
    }

    public final void hideBanner() {
        dividerView.setVisibility(View.VISIBLE);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams
                .MATCH_PARENT, 1));
    }

    public final void setBanners(List<Banner> banners) {
        BannerHeaderView headerView = this.headerView;
        headerView.banners = new ArrayList<Banner>();
        headerView.banners.addAll(banners);

        headerView.scrollHandler.removeCallbacks(headerView.autoScrollTask);
        // The pending auto-scroll is removed first, so an empty list leaves the banner still. The
        // size is counted before any duplication.
        int size = headerView.banners == null ? 0 : headerView.banners.size();
        if (size == 0) {
            return;
        }

        if (size == 1) {
            headerView.bannerPager.removeAllViews();
            headerView.bannerPager.setAdapter(new BannerPagerAdapter(headerView));
        } else {
            if (size == 2) {
                // With two banners the list is doubled to four entries. The indicator and starting
                // position still use the original size of 2.
                headerView.banners.addAll(headerView.banners);
            }
            headerView.bannerPager.removeAllViews();
            headerView.bannerPager.setAdapter(new BannerPagerAdapter(headerView));
            headerView.setIndicator(size);

            int duration = 200;
            // Integer division makes the start a multiple of size: 3 banners give 3 * (200 / 6) =
            // 3 * 33 = 99; 2 banners give 2 * (200 / 4) = 100.
            headerView.bannerPager.setCurrentItem(size * (duration / (size * 2)));
            headerView.scrollHandler.postDelayed(headerView.autoScrollTask, 3000L);
        }
    }

}
