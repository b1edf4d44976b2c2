/*
 * Base for the poetry screens. It supplies the list-divider theme plugin and a default window
 * background, logs an enter event after the base onCreate, and gives subclasses static access to
 * the shared logger.
 */
package com.zensazo.android.common.poetry.activity;

import android.os.Bundle;

import com.zensazo.android.common.base.activity.YtkAaActivity;
import com.zensazo.android.common.frog.data.ActivityEnterEvent;
import com.zensazo.android.common.theme.ThemePlugin;

import unnamed.ShareLogger;
import unnamed.ListDividerThemePlugin;
import unnamed.ThemeColorRes;

public abstract class PoetryBaseActivity extends YtkAaActivity {
    @Override
    public final ThemePlugin getThemePlugin() {
        return ListDividerThemePlugin.getListDividerInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new ActivityEnterEvent(getPageName()).log();
    }

    /**
     * Defaults to the runtime class name, so the subclass PoetryArticleSearchActivity_ logs
     * "PoetryArticleSearchActivity_" unless this method is overridden.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getBackgroundResId() {
        return ThemeColorRes.ytkui_bg_window;
    }

    protected static ShareLogger getLogger() {
        return ShareLogger.getInstance();
    }
}
