/*
 * Base fragment that wraps a subclass's content view in a RelativeLayout, injects views into it
 * and applies the theme. A FragmentDialogHelper follows the lifecycle to manage local broadcasts
 * and child dialogs. The helper is created in onCreate and driven by onResume, onPause and
 * onDestroy. The default config listens for "update.theme" and reruns refresh. Modules that are
 * DialogFragments are shown and dismissed as child fragments through the helper.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zensazo.android.common.base.activity.YtkActivity;

import java.util.List;

/**
 * Fragment基类
 */
public abstract class LayoutFragment extends BaseFragment {
    /**
     * Holds the RelativeLayout wrapper, not the subclass's own view; it stays null when
     * wrapInRelativeLayout returns false.
     */
    protected View contentView;

    /**
     * Assigned in onCreate; lifecycle, module or broadcast calls before that would find it null.
     */
    public FragmentDialogHelper fragmentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentHelper = new FragmentDialogHelper(this);
        fragmentHelper.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The wrapper is built first and passed to createContentView as the container. Injection,
        // onContentReady and the first theme pass then run in that order.
        if (wrapInRelativeLayout()) {
            contentView = new RelativeLayout(getActivity());
            View content = createContentView(inflater, (RelativeLayout) contentView);
            ((RelativeLayout) contentView).addView(content, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ViewInjector.injectView(this, content);
            onContentReady();
            refresh();
            return contentView;
        }
        // Falls back to the default Fragment view when wrapping is turned off.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * if true, view returned from call createContentView() will be wrapped in a
     * RelativeLayout, otherwise the default view of Fragment is used.
     */
    protected boolean wrapInRelativeLayout() {
        return true;
    }

    protected void onContentReady() {
    }

    /**
     * Creates the content view for this fragment.
     */
    @NonNull
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a restore notifies the host through onFragmentReady; the cast requires a
        // YtkActivity host.
        if (savedInstanceState != null) {
            ((YtkActivity) this.getActivity()).onFragmentReady(this, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentHelper.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentHelper.onDestroy();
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
        if (intent.getAction().equals("update.theme")) {
            // Theme broadcasts arrive only while this fragment has a view, because BroadcastConfig
            // delivers to Fragment listeners only when getView is non-null.
            refresh();
        }
    }

    @Override
    public final boolean isActive() {
        YtkActivity activity = (YtkActivity) getActivity();
        // Active means attached to an activity whose pageHelper is not marked destroyed.
        return activity != null && !activity.pageHelper.destroyed;
    }

    @Override
    public final void registerModule(Class<? extends ApiErrorHandler> clazz) {
        // Modules that are not DialogFragments are ignored by both registerModule and
        // unregisterModule.
        if (DialogFragment.class.isAssignableFrom(clazz)) {
            fragmentHelper.showDialog(clazz.asSubclass(DialogFragment.class));
        }
    }

    @Override
    public final void unregisterModule(Class<? extends ApiErrorHandler> clazz) {
        if (DialogFragment.class.isAssignableFrom(clazz)) {
            // The helper and class are captured as finals so the delayed Runnable uses the helper
            // that was current at this call.
            final FragmentDialogHelper helper = fragmentHelper;
            final Class<? extends DialogFragment> dialogClass = clazz.asSubclass(DialogFragment.class);
            // error handler dialogs are dismissed after a short delay
            if (ApiErrorHandler.class.isAssignableFrom(dialogClass)) {
                AppUtils.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        helper.dismissChildFragment(dialogClass);
                    }
                }, 50L);
            } else {
                helper.dismissChildFragment(dialogClass);
            }
        }
    }

    @Override
    public final DisposableRegistry getDisposables() {
        YtkActivity activity = (YtkActivity) getActivity();
        // Null while no activity is attached; otherwise the activity's registry.
        return activity == null ? null : activity.getDisposables();
    }

    @Override
    public final YtkActivity getYtkActivity() {
        return (YtkActivity) getActivity();
    }

    protected final void refresh() {
        // Applies the theme only for theme-aware activities. Unlike BaseDialogFragment, it does
        // not restyle the view tree recursively.
        if (ThemeUtils.isThemeAware(getActivity())) {
            applyTheme();
        }
    }

    @Override
    public final boolean isThemeEnabled() {
        return ThemeUtils.isThemeAware(getActivity());
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.handleRequestResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionGranted(int requestCode, List<String> perms) {
        // do nothing
    }

    @Override
    public final void onPermissionDenied(int requestCode, List<String> perms) {
        // do nothing
    }
}
