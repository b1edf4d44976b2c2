/*
 * Header for the work detail page: one work item bound to a feed, above a tab switcher. Audio
 * requests from the item are forwarded to a CommunityWorkDetailHeaderDelegate. Unlike the list
 * views, no playing item is tracked, because the header holds just one. TabIndexPredicate reads
 * the package-private delegate to report tab selections.
 */
package com.vallenix.android.zebripoetry.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.ui.TabSwitchView;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkLinearLayout;

import unnamed.BindView;
import unnamed.CommunityWorkDetailHeaderDelegate;
import unnamed.ItemDelegate;
import unnamed.ViewInjector;

public class CommunityWorkDetailHeaderView extends YtkLinearLayout {
    @BindView(resId = R.id.work_item)
    private CommunityWorkAdapterItem workItem;

    @BindView(resId = R.id.switch_view)
    public TabSwitchView switchView;

    /**
     * Package-private so TabIndexPredicate can forward tab indexes; may be null, and every use
     * checks for that.
     */
    CommunityWorkDetailHeaderDelegate delegate;

    public CommunityWorkDetailHeaderView(Context context) {
        super(context);
    }

    public CommunityWorkDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityWorkDetailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.community_view_work_detail_header, this);
        ViewInjector.injectView(this, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Forwards play and stop to the delegate with the item's audio URL, and reports
     * "WorksDetailPage" as the page name.
     */
    private ItemDelegate itemListener = new ItemDelegate() {
        @Override
        public void onStartPlay(CommunityWorkAdapterItem item) {
            if (delegate != null) {
                delegate.onPlayAudio(item.getAudioUrl());
            }
        }

        @Override
        public void onStopPlay() {
            if (delegate != null) {
                delegate.onStopAudio();
            }
        }

        @Override
        public String getPlayingAudioUrl() {
            return delegate != null ? delegate.getPlayingAudioUrl() : null;
        }

        @Override
        public void onFeedChanged(Feed feed) {
        }

        @Override
        public String getPageName() {
            return "WorksDetailPage";
        }
    };

    /**
     * Binds the feed through bindHideCounts and then attaches the listener, so the item's play
     * events reach this header's delegate.
     */
    public final void setFeed(Feed feed) {
        workItem.bindHideCounts(feed);
        workItem.setDelegate(itemListener);
    }

    /**
     * stopAudio and resumeAudio differ only in the state shown on the item: stopped, or play
     * complete.
     */
    public final void stopAudio() {
        if (workItem != null) {
            workItem.showStopped();
        }
    }

    public final void resumeAudio() {
        if (workItem != null) {
            workItem.showPlayComplete();
        }
    }

    public final void selectTab(int position, boolean smoothScroll) {
        switchView.moveIndicator(position, smoothScroll);
    }

    /**
     * Gives View.getHeight, which is 0 until the switch view has been laid out.
     */
    public int getSwitchTabHeight() {
        return switchView.getHeight();
    }

    public void setDelegate(CommunityWorkDetailHeaderDelegate delegate) {
        this.delegate = delegate;
    }

}
