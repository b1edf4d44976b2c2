/*
 * Base activity that forwards each lifecycle step to a page helper, themes the window, checks two
 * runtime permissions and reacts to app-wide broadcasts. onCreate takes the helper from a
 * registered page factory or builds a default one, sets the window background and layout, then
 * applies the theme; the later lifecycle hooks all assume that helper exists. Theme refreshes that
 * arrive while paused are deferred and run on the next onResume. The permission check runs on the
 * first resume and again after a new intent or a permission-setting broadcast, and denied results
 * open a rationale dialog through the page helper.
 */
package com.zensazo.android.common.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zensazo.android.common.theme.ThemePlugin;

import java.util.List;

import unnamed.ActivityPage;
import unnamed.ApiErrorHandler;
import unnamed.AppState;
import unnamed.BackPressHandler;
import unnamed.BroadcastConfig;
import unnamed.BroadcastListener;
import unnamed.DisposableRegistry;
import unnamed.LegacyMessage;
import unnamed.LogUtils;
import unnamed.ModuleHost;
import unnamed.PageFactoryRegistry;
import unnamed.PermissionCallback;
import unnamed.PermissionRationaleDialog;
import unnamed.PermissionTarget;
import unnamed.PermissionUtils;
import unnamed.ThemeAware;
import unnamed.ThemeUtils;
import unnamed.ViewHolderMarker;
import unnamed.ViewInjector;

/**
 * Its paused flag, pending theme flag and pending permission flag together decide what onResume
 * does beyond forwarding to the page helper.
 */
public abstract class YtkActivity extends AppCompatActivity
        implements
        ThemeAware, PermissionCallback, ModuleHost, BroadcastListener, ViewHolderMarker {

    /**
     * Reference to the page helper.
     */
    public ActivityPage<? extends YtkActivity> pageHelper;

    /**
     * Starts true so the first onResume runs the permission check; onNewIntent and the
     * permission-setting broadcast set it back to true so the check runs once more.
     */
    private boolean permissionCheckPending = true;
    /**
     * Set true only when both permissions are already held, or when a grant callback covers every
     * permission named by the request code; it is reset to false at the start of each check.
     */
    private boolean permissionGranted;
    /**
     * True between onPause and the next onResume; refreshTheme reads it to defer theming while the
     * activity is not in front.
     */
    public boolean paused = false;
    /**
     * Marks the span between onStop and the next onStart.
     */
    private boolean stopped = false;
    /**
     * Set when a theme refresh arrives while paused; onResume applies the theme once and clears
     * it.
     */
    private boolean themeUpdatePending = false;

    /**
     * Handed out through getDisposables as this host's registry.
     */
    protected DisposableRegistry requestHolder = new DisposableRegistry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // use the registered page factory if there is one, otherwise a default page helper
        PageFactoryRegistry registry = PageFactoryRegistry.getInstance();
        ActivityPage page;
        // A missing factory and a factory that returns null both fall back to a default helper
        // bound to this activity.
        if (registry.factory != null) {
            page = registry.factory.createPage(this);
        } else {
            page = null;
        }
        pageHelper = page == null ? new ActivityPage<>(this) : page;
        // The helper must exist before any later lifecycle method runs, because onStart, onResume,
        // onPause, onDestroy, finish, onSaveInstanceState and isActive all dereference it.
        pageHelper.onCreate(savedInstanceState);

        // Zero means no background; a subclass returns a resource id to paint the window, and
        // doApplyTheme later replaces it with the current theme's version.
        if (getBackgroundResId() != 0) {
            getWindow().setBackgroundDrawableResource(getBackgroundResId());
        }

        // Zero skips inflation and leaves the content to the subclass; otherwise the overridden
        // setContentView also injects views when skinning is on.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }

        // Passing true themes the window without walking the whole view tree; because paused
        // starts false, this runs at once rather than being deferred.
        refreshTheme(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        stopped = false;
        pageHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Records this activity as the current one in the shared app state each time it comes to
        // the front.
        AppState.getInstance().currentActivity = this;

        paused = false;
        pageHelper.onResume();

        // Runs after the helper's onResume, so a theme change received while paused is applied
        // once, as a non-initial refresh that also walks the view tree.
        if (themeUpdatePending) {
            doApplyTheme(false);
            themeUpdatePending = false;
        }

        // The flag is cleared before any request is made, so the resume that follows the system
        // permission prompt does not request again.
        if (permissionCheckPending) {
            permissionCheckPending = false;
            permissionGranted = false;
            boolean ph = PermissionUtils.hasPermission(
                    this, "android.permission.READ_PHONE_STATE");
            boolean wes = PermissionUtils.hasPermission(
                    this, "android.permission.WRITE_EXTERNAL_STORAGE");
            // Request codes work as bits: 1 for phone state, 2 for storage, 3 for both. For
            // example, with phone state held but storage missing, ph is true and wes is false, so
            // only storage is requested, with code 2.
            if (!ph && !wes) {
                PermissionUtils.requestPermissions(PermissionTarget.from(this), "", 3,
                        new String[]{"android.permission.READ_PHONE_STATE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"});
            } else if (!ph) {
                PermissionUtils.requestPermissions(PermissionTarget.from(this), "", 1,
                        new String[]{"android.permission.READ_PHONE_STATE"});
            } else if (!wes) {
                PermissionUtils.requestPermissions(PermissionTarget.from(this), "", 2,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            } else {
                // Both permissions are already held, so no request is made.
                permissionGranted = true;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        pageHelper.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        pageHelper.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        pageHelper.onFinish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent makes the next onResume run the permission check again.
        permissionCheckPending = true;
    }

    @Override
    public void onBackPressed() {
        // Handlers are taken from the end of the list, newest first, and each is removed before it
        // runs. The first one that returns true consumes the press; if none does, the default back
        // behaviour runs.
        if (backPressHandlers != null) {
            while (backPressHandlers.size() > 0) {
                BackPressHandler handler = backPressHandlers.get(backPressHandlers.size() - 1);
                backPressHandlers.remove(handler);
                if (handler.handle()) {
                    return;
                }
            }
        }

        // Any exception from the default back handling is logged rather than allowed to crash the
        // activity.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            LogUtils.logException(this, "super.onBackPressed failed", e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The helper writes its own state after the framework has saved the activity state.
        pageHelper.onSave(outState);
    }

    public static void clearPendingState() {
    }

    public void onFragmentReady(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        // Subscribes this activity to three actions, which onBroadcast tells apart by name.
        return new BroadcastConfig()
                .addListener("kill_activity", this)
                .addListener("update.theme", this)
                .addListener("permission.setting", this);
    }

    /**
     * Called when receiving a broadcast.
     * Register receiver using {@link #onCreateBroadcastConfig()}.
     *
     * @param intent received intent
     */
    @Override
    public void onBroadcast(Intent intent) {
        String action = intent.getAction();
        // Finishes only when the intent's activity extra equals this class's simple name, so one
        // broadcast can close a single activity type.
        if (action.equals("kill_activity")) {
            LegacyMessage msg = new LegacyMessage(intent);
            String key = getClass().getSimpleName();
            if (msg.getIntent().getStringExtra("activity")
                    .equals(key)) {
                LogUtils.buildTag(this);
                finish();
            }
        } else if (action.equals("update.theme")) {
            // A non-initial refresh, so the whole view tree is re-themed as well, or the work is
            // deferred while paused.
            refreshTheme(false);
        } else if (action.equals("permission.setting")) {
            // Only marks the check as pending; it runs on the next onResume.
            permissionCheckPending = true;
        }
    }

    /**
     * Get the layout resource id of the activity content view.
     *
     * @return layout id
     */
    protected abstract int getLayoutResId();

    /**
     * Background used for the whole activity screen.
     *
     * @return 背景资源id
     */
    protected int getBackgroundResId() {
        return 0;
    }

    /**
     * Inflate and inject views.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Injection has to follow inflation so the bound views exist; any injection failure is
        // wrapped in a RuntimeException and thrown.
        super.setContentView(layoutResID);
        if (isSkinEnabled()) {
            try {
                ViewInjector.injectViews(this, this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Whether views are injected after {@link #setContentView(int)}.
     */
    protected boolean isSkinEnabled() {
        return true;
    }

    /**
     * While paused the refresh is only flagged; onResume later applies it with initial set to
     * false.
     */
    private void refreshTheme(boolean initial) {
        if (paused) {
            themeUpdatePending = true;
        } else {
            doApplyTheme(initial);
        }
    }

    /**
     * Swaps the window background for the current theme's version of the background id, then runs
     * the subclass hook. Non-initial refreshes also re-theme the whole decor view tree, because
     * views already on screen still carry the old theme.
     */
    private void doApplyTheme(boolean initial) {
        if (getBackgroundResId() != 0) {
            getWindow().setBackgroundDrawableResource(
                    ThemeUtils.getColorIdForCurrentTheme(this, getBackgroundResId()));
        }
        applyTheme();

        if (!initial) {
            ThemeUtils.applyThemeRecursively(this, getWindow().getDecorView());
        }
    }

    @Override
    public final boolean isThemeEnabled() {
        return true;
    }

    @Override
    public void applyTheme() {

    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    //====================================ModuleHost implement========================================//

    @Override
    public final boolean isActive() {
        // Active until the page helper reports that it has been destroyed.
        return !pageHelper.destroyed;
    }

    /**
     * Register and show the module.
     *
     * @param moduleClass class of the module
     */
    @Override
    public final void registerModule(Class<? extends ApiErrorHandler> moduleClass) {
        // Only module classes that are dialog fragments are shown, with no argument bundle; any
        // other class is ignored.
        if (DialogFragment.class.isAssignableFrom(moduleClass)) {
            pageHelper.showDialog(moduleClass.asSubclass(DialogFragment.class), null);
        }
    }

    /**
     * Unregister and dismiss the module.
     *
     * @param moduleClass class of the module
     */
    @Override
    public final void unregisterModule(Class<? extends ApiErrorHandler> moduleClass) {
        // Same filter as registerModule: classes that are not dialog fragments are ignored.
        if (DialogFragment.class.isAssignableFrom(moduleClass)) {
            pageHelper.dismissDialog(moduleClass.asSubclass(DialogFragment.class));
        }
    }

    /**
     * @return {@link DisposableRegistry} provided by current module host.
     */
    @Override
    public final DisposableRegistry getDisposables() {
        return requestHolder;
    }


    //====================================back press stack====================================//

    private List<BackPressHandler> backPressHandlers;

    //====================================permission process===================================//

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework has handled the result, it is passed to the permission helper with
        // this activity as the callback target.
        PermissionUtils.handleRequestResult(requestCode, permissions, grantResults, this);
    }

    /**
     * When bit 1 was requested and phone state, or bit 2 and storage, is not in the granted list,
     * permissionGranted stays false.
     */
    @Override
    public final void onPermissionGranted(int requestCode, List<String> perms) {
        if ((requestCode & 1) > 0
                && !perms.contains("android.permission.READ_PHONE_STATE")) {
            return;
        }
        if ((requestCode & 2) > 0
                && !perms.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            return;
        }
        // Reached only when every permission named by the code's bits is in the granted list; for
        // example, code 3 with both permissions granted.
        permissionGranted = true;
    }

    @Override
    public final void onPermissionDenied(int requestCode, List<String> perms) {
        // Codes 1 and 2 each name one permission, so the dialog gets the same code. For code 3 the
        // dialog code is narrowed to what is actually in the denied list: both permissions keep 3,
        // phone state alone gives 1, storage alone gives 2, and neither shows no dialog.
        if (requestCode == 1) {
            showPermissionDialog(requestCode);
        } else if (requestCode == 2) {
            showPermissionDialog(requestCode);
        } else if (requestCode == 3) {
            if (perms.contains("android.permission.READ_PHONE_STATE")
                    && perms.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionDialog(requestCode);
            } else if (perms.contains("android.permission.READ_PHONE_STATE")) {
                showPermissionDialog(1);
            } else if (perms.contains("android.permission.WRITE_EXTERNAL_STORAGE")){
                showPermissionDialog(2);
            }
        }
    }

    private void showPermissionDialog(int requestCode) {
        // The rationale dialog receives the request code as an argument under this key.
        Bundle bundle = new Bundle();
        bundle.putInt("permission.request.code", requestCode);
        pageHelper.showDialog(PermissionRationaleDialog.class, bundle);
    }

}
