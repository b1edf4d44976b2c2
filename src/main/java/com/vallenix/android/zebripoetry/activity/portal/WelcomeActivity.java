/*
 * Splash entry point. It first honours an exit flag in the launching intent, then records the
 * device vendor in preferences when it changed, and finishes at once if it is not the task root.
 * On each resume, unless exit was requested, it opens the welcome flow directly for a logged-in or
 * trial user; otherwise it registers a trial user first and opens the welcome flow on success.
 * handleExitIntent writes exitRequested, and onResume reads it.
 */
package com.vallenix.android.zebripoetry.activity.portal;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zpoetry.R;

import unnamed.PrefTable;
import unnamed.DeviceUtils;
import unnamed.LogUtils;
import unnamed.LoginListener;
import unnamed.Navigator;
import unnamed.SizeConstants;
import unnamed.UserLogin;
import unnamed.UserManager;
import unnamed.VersionManager;

public class WelcomeActivity extends BaseActivity {
    /**
     * Written by handleExitIntent on create and on each new intent, and read by onResume.
     */
    private boolean exitRequested;

    @Override
    protected final int getLayoutResId() {
        return 0;
    }

    @Override
    protected final int getBackgroundResId() {
        return R.drawable.splash_screen;
    }

    @Override
    protected final void logActivityEnter() {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (handleExitIntent(getIntent())) {
            LogUtils.logMessage(this, "exit onCreate");
            return;
        }
        String vendor = DeviceUtils.getVendor();
        VersionManager.getInstance();
        PrefTable preferences = VersionManager.getPrefs();
        String activeVendor = preferences.getString("vendor.active", null);
        // Writes the vendor only when none is stored or it differs from the current one.
        if (activeVendor == null || !activeVendor.equals(vendor)) {
            VersionManager.getInstance();
            VersionManager.getPrefs().edit().putString("vendor.active", vendor).commit();
        }
        // A non-root instance finishes instead of starting a second entry flow on top of an
        // existing task.
        if (!isTaskRoot()) {
            finish();
        } else {
            String.format("%dx%d", Integer.valueOf(SizeConstants.screenWidth), Integer.valueOf(SizeConstants.screenHeight));
            LogUtils.buildTag("Display");
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (handleExitIntent(intent)) {
            LogUtils.logMessage(this, "exit onNewIntent");
        }
        // setIntent makes later getIntent calls return the newest intent.
        setIntent(intent);
    }

    private boolean handleExitIntent(Intent intent) {
        // The flag defaults to false when the extra is absent.
        this.exitRequested = intent.getBooleanExtra("com.zensazo.android.common.app.exit.application", false);
        if (this.exitRequested) {
            finish();
        }
        return this.exitRequested;
    }

    public void onResume() {
        super.onResume();
        if (!this.exitRequested) {
            if (UserManager.getInstance().isLoggedIn() || UserManager.getInstance().hasTrialUser()) {
                Navigator.openWelcome(this);
            } else {
                UserLogin.registerTrial(new LoginListener() {
                    // Empty, so a trial registration that reports a required profile leads nowhere
                    // from here.
                    public final void onProfileRequired() {
                    }

                    public final void onSuccess() {
                        Navigator.openWelcome(WelcomeActivity.this);
                    }
                });
            }
        }
    }
}
