package com.vallenix.android.zebripoetry.misc.activity;

import unnamed.RefreshListener;

final class PersonalMainActivity$1 implements RefreshListener {
    final PersonalMainActivity activity;

    PersonalMainActivity$1(PersonalMainActivity activity) {
        this.activity = activity;
    }

    /**
     * A list refresh pauses any playback in the work list.
     */
    @Override
    public final void onRefresh() {
        this.activity.workListView.pausePlaying();
    }
}
