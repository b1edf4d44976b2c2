package com.vallenix.android.zebripoetry.misc.activity;

import com.vallenix.android.zebripoetry.community.data.Feed;

import unnamed.WorkItemDelegate;

final class PersonalMainActivity$2 implements WorkItemDelegate {
    final PersonalMainActivity activity;

    PersonalMainActivity$2(PersonalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean canLoadMore() {
        return false;
    }

    @Override
    public final void onFeedSelected(Feed feed) {
    }

    /**
     * Returns the profile's user id as the source type; profile must be non-null, which onCreate
     * ensures before this delegate is set.
     */
    @Override
    public final int getSourceType() {
        return this.activity.profile.getUserId();
    }

    @Override
    public final void onTopicSelected(String name) {
        this.activity.presenter.selectTopic(name);
    }

    @Override
    public final void onRefresh() {
        this.activity.presenter.pause();
    }

    @Override
    public final String getUserId() {
        return this.activity.presenter.getFeedUserId();
    }
}
