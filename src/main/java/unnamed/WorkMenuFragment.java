/*
 * Shows a dialog of actions for one feed and reports the choice to a WorkMenuListener. The feed
 * arrives as JSON under the "feed" argument and is parsed in setupDialog. Publish and share are
 * offered only for unposted feeds, while delete and cancel are always shown. Every action
 * dismisses the dialog first, then calls the listener if one has been set.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zpoetry.R;

public class WorkMenuFragment extends BaseDialogFragment {
    @BindView(resId = R.id.publish_container)
    private View publishContainer;
    @BindView(resId = R.id.share_container)
    private View shareContainer;
    @BindView(resId = R.id.delete)
    private TextView deleteButton;
    @BindView(resId = R.id.cancel)
    private TextView cancelButton;

    Feed feed;
    /**
     * Public so the host can set it; while it is null, the actions only close the dialog.
     */
    public WorkMenuListener listener;

    @Override
    protected final Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.misc_fragment_work_menu, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected final void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Setting the width to the full screen and the gravity to the bottom makes the dialog sit
        // as a sheet along the bottom edge.
        params.width = ScreenMetrics.screenWidth;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);

        String feedJson = getArguments().getString("feed");
        feed = JsonUtils.fromJson(feedJson, Feed.class);
        // The visibility check runs before the click listeners are attached; hidden containers
        // keep their listeners but cannot be tapped.
        if (!feed.isUnposted()) {
            publishContainer.setVisibility(View.GONE);
            shareContainer.setVisibility(View.GONE);
        }

        publishContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onPublish(feed);
                }
            }
        });
        shareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onShare(feed);
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDelete(feed);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window animation is set here, after the dialog has been created.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
}
