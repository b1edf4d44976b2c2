package com.zensazo.android.common.theme;

public enum ThemePlugin$THEME {

    DAY(""),
    NIGHT("_night");

    private String resSuffix;

    ThemePlugin$THEME(String resSuffix) {
        this.resSuffix = resSuffix;
    }

    /**
     * For example, NIGHT turns "bg" into "bg_night".
     */
    public final String formatResName(String name) {
        return name + resSuffix;
    }

    /**
     * DAY reports false and NIGHT true.
     */
    public final boolean hasResSuffix() {
        return !resSuffix.equals(DAY.resSuffix);
    }
}
