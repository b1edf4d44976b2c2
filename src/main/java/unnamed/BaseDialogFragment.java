/*
 * Base class for dialog fragments that ties a DialogFragmentBroadcaster to the fragment lifecycle
 * and builds a full-width dialog from the subclass's createDialog. Cancellation is reported as a
 * synchronous local broadcast. The helper is created in onCreate and then fed onResume, onPause
 * and onDestroy, so it registers and unregisters the receivers described by
 * onCreateBroadcastConfig. By default that covers only the theme-update action, which reapplies
 * the theme. Permission results are passed to PermissionUtils with this fragment as the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.base.activity.YtkActivity;

import java.util.List;

/**
 * 弹框基类
 */
public abstract class BaseDialogFragment
        extends DialogFragment
        implements ThemeAware, PermissionCallback, BroadcastListener, ViewHolderMarker {

    /**
     * Assigned in onCreate; sendCanceledBroadcast or any lifecycle forwarding before that would
     * find it null.
     */
    public DialogFragmentBroadcaster helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.helper = new DialogFragmentBroadcaster(this);
        this.helper.onCreate(savedInstanceState);
        // Cancelability is set once, at creation, from shouldBeCancelable. Overriding that method
        // is how a subclass blocks cancel.
        this.setCancelable(shouldBeCancelable());
    }

    /**
     * default is to cancelable
     */
    public boolean shouldBeCancelable() {
        return true;
    }

    public void sendCanceledBroadcast() {
        // The message carries the handler hash from the arguments and this class's name, so the
        // opener can match it with DialogMessage.isFor. The fragment's own arguments travel along
        // under "args".
        DialogCanceledMessage msg = new DialogCanceledMessage(
                getHandlerHash(), getClass());
        msg.setArguments(getArguments());
        // Sent synchronously, so receivers run before onCancel returns.
        helper.sendBroadcastSync(msg);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        // The window background is made transparent. The width attribute is set to MATCH_PARENT
        // and the height to WRAP_CONTENT.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Injection runs before setupDialog and the first theme pass, so both see injected fields.
        ViewInjector.injectDialog(this, dialog);
        setupDialog(dialog);
        // Passing true runs only applyTheme; the recursive pass over the decor view is left to
        // later theme broadcasts.
        refreshTheme(true);
        return dialog;
    }

    protected void setupDialog(Dialog dialog) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a restore notifies the host through onFragmentReady. The cast requires the host to
        // be a YtkActivity.
        if (savedInstanceState != null) {
            ((YtkActivity) this.getActivity()).onFragmentReady(this, savedInstanceState);
        }
        // Set after super.onActivityCreated, which installs the fragment's own cancel listener.
        // This listener replaces it, so a cancel reaches sendCanceledBroadcast.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                BaseDialogFragment.this.sendCanceledBroadcast();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        helper.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getActivity();
        YtkActivity.clearPendingState();
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        return new BroadcastConfig()
                .addListener("update.theme", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Reached for "update.theme" only while a dialog exists, because BroadcastConfig delivers
        // to DialogFragment listeners only when getDialog is non-null.
        if (intent.getAction().equals("update.theme")) {
            refreshTheme(false);
        }
    }

    public final int getHandlerHash() {
        // Reads the key written by BroadcastHelper.putListenerHash; arguments without that key
        // give 0.
        return getArguments().getInt("broadcast_handler_hash");
    }

    private void refreshTheme(boolean isFirst) {
        // Does nothing unless the activity is theme aware. Otherwise applyTheme runs, and on
        // broadcasts the whole decor view tree is restyled as well.
        if (ThemeUtils.isThemeAware(this.getActivity())) {
            applyTheme();
            if (!isFirst) {
                View rootView = getDialog().getWindow().getDecorView();
                ThemeUtils.applyThemeRecursively(this.getActivity(), rootView);
            }
        }
    }

    @Override
    public final boolean isThemeEnabled() {
        return ThemeUtils.isThemeAware(this.getActivity());
    }

    @Override
    public void applyTheme() {
        // do nothing
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.handleRequestResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        // Always reports that no rationale should be shown.
        return false;
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // do nothing
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        // do nothing
    }

    protected abstract Dialog createDialog();
}
