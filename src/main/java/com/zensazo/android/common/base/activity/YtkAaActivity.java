/*
 * Fixes the skin switch to false, so subclasses never get views injected after setContentView.
 */
package com.zensazo.android.common.base.activity;

public abstract class YtkAaActivity extends YtkActivity {

    @Override
    protected final boolean isSkinEnabled() {
        return false;
    }
}
