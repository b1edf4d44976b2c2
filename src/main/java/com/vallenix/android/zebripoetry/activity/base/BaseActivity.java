/*
 * Base activity that fixes the theme plugin for all subclasses, logs an enter event named after
 * the concrete class on creation, and records when finish has been called.
 */
package com.vallenix.android.zebripoetry.activity.base;

import android.os.Bundle;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.frog.data.ActivityEnterEvent;
import com.zensazo.android.common.theme.ThemePlugin;

import unnamed.ListDividerThemePlugin;

public abstract class BaseActivity extends YtkActivity {

    /**
     * Set after super.finish returns; it stays false until finish is called through this class.
     */
    protected boolean finished = false;

    @Override
    public final ThemePlugin getThemePlugin() {
        return ListDividerThemePlugin.getListDividerInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logActivityEnter();
    }

    protected void logActivityEnter() {
        new ActivityEnterEvent(getActivityName()).log();
    }

    public String getActivityName() {
        // Returns the simple class name, so a subclass MainActivity logs "MainActivity" unless it
        // overrides this.
        return getClass().getSimpleName();
    }

    @Override
    protected int getBackgroundResId() {
        return R.color.ytkui_bg_window;
    }

    @Override
    public void finish() {
        super.finish();
        finished = true;
    }
}
