/*
 * Base for tab fragments: a public FragmentCallback field for reaching the parent, a method that
 * finishes the create-cost timing event, and empty hooks for leaving a tab, playback completion
 * and child attachment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zensazo.android.common.frog.data.FrogData;

public abstract class StatFragment extends SimpleBaseFragment {
    public FragmentCallback callback;

    /** Finishes the create-cost timing event */
    public void logCreateCost() {
        if (StringUtils.isNotBlank("CreateActivity") && StringUtils.isNotBlank("cost")) {
            FrogData.finishEvent(FrogData.composeUrl("/time", "CreateActivity", "cost"));
        }
    }

    public void onLeaveTab() {

    }

    public void onPlaybackComplete() {

    }

    public void onChildFragmentAttached(Fragment childFragment, Bundle args) {
    }
}
