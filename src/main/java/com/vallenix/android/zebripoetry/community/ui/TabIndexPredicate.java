/*
 * Forwards a chosen tab index to the detail header's delegate when one is set.
 */
package com.vallenix.android.zebripoetry.community.ui;

import unnamed.IndexPredicate;

public final class TabIndexPredicate implements IndexPredicate {

    final CommunityWorkDetailHeaderView headerView;

    public TabIndexPredicate(CommunityWorkDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public final boolean accept(int index) {
        if (headerView.delegate != null) {
            headerView.delegate.onTabSelected(index);
        }
        // Always returns false, whether or not a delegate received the index.
        return false;
    }
}
