/*
 * Sets an activity's status bar color and then switches the status bar icons to dark by whichever
 * mechanism the device offers. detectOsType classifies the device once, reading build.prop for a
 * MIUI version, probing WindowManager.LayoutParams by reflection for a Flyme field, and otherwise
 * using the API level, and caches the result in the static osType. setStatusBarColor runs two
 * passes over that result: first transparent color plus layout or translucent flags, then the real
 * color and the dark-icon switch. Every reflection or file failure is swallowed and leads to a
 * false result or no change.
 */
package com.zensazo.android.common.poetry.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

import unnamed.IoUtils;

/**
 * 改变状态栏背景颜色，并适配亮色状态栏
 *
 * 调用 setStatusBarColor(getActivity(), getResources().getColor(R.color.poetry_yellow));
 */
public final class StatusBarUtils {
    /**
     * UNKNOWN means not yet detected; UNSUPPORTED covers devices below Lollipop, where none of
     * these calls is made.
     */
    private enum OSType {
        UNKNOWN,
        UNSUPPORTED,
        MIUI,
        FLYME,
        ABOVE_MARSHMALLOW,
        LOLLIPOP_BELOW_M
    }

    /**
     * Shared by every call; detectOsType replaces UNKNOWN on its first run, so detection happens
     * only once per process.
     */
    private static OSType osType = OSType.UNKNOWN;

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to have any effect;
     * below Lollipop nothing happens and false is returned.
     */
    private static boolean applyWindowColor(@NonNull Window window, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            return true;
        }
        return false;
    }

    /**
     * Only the existence of the field is tested; a NoSuchFieldException means the device is
     * treated as not Flyme.
     */
    private static boolean hasFlymeFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                return true;
            } catch (NoSuchFieldException e) {
            }
        }
        return false;
    }

    private static boolean setFlymeDarkIcon(Window window) {
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The constant is static, hence the null receiver; ORing it into the current
                // meizuFlags keeps bits already set, and setAttributes is needed for the window to
                // apply the changed params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                meizuFlags.setInt(lp, bit | value);
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * only miui v6 and above support.
     */
    private static boolean setMiuiDarkMode(Window window) {
        // The flag is passed to setExtraFlags as both value and mask, so only that bit is set; a
        // missing class, field or method returns false.
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    private static boolean isMiuiV6OrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FileInputStream in = null;
            try {
                Properties properties = new Properties();
                in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(in);
                String uiCode = properties.getProperty("ro.miui.ui.version.name", null);
                // True when the version name sorts at or after "V6" ignoring case: "V8" gives '6'
                // minus '8' = -2, so true; "V5" gives 1, so false.
                return uiCode != null && "V6".compareToIgnoreCase(uiCode) <= 0;
            } catch (IOException e) {
            } finally {
                // Runs on every path, including after an IOException or an early return.
                IoUtils.closeQuietly(in);
            }
        }
        return false;
    }

    /**
     * 设置浅色状态栏
     * @param  statusBarColor 要设置的颜色
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        // A missing activity or window leaves the status bar untouched.
        if (activity == null || activity.getWindow() == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window != null) {
            // Must run before the switch so osType is no longer UNKNOWN on the first call.
            detectOsType();

            // first, set the programmable status bar color to transparent
            applyWindowColor(window, Color.TRANSPARENT);

            switch (osType) {
                case ABOVE_MARSHMALLOW:
                    // The new flags are ORed onto the current visibility so flags set elsewhere
                    // are kept.
                    window.getDecorView().setSystemUiVisibility(
                        window.getDecorView().getSystemUiVisibility()
                            // then, set the status bar to be fullscreen immersive (not occupying layout space)
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    break;
                case MIUI:
                case FLYME:
                case LOLLIPOP_BELOW_M:
                    // then, set the translucent flags
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    break;
                case UNKNOWN:
                case UNSUPPORTED:
                default:
                    // unaffected or unsupported
                    break;
            }
        }

        // apply the color immediately
        applyWindowColor(activity.getWindow(), statusBarColor);

        // Second pass: with the color in place, make the icons dark; detectOsType here only
        // returns the cached type.
        Window window2 = activity.getWindow();
        if (window2 != null) {
            detectOsType();

            switch (osType) {
                case ABOVE_MARSHMALLOW:
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        View view = window2.getDecorView();
                        view.setSystemUiVisibility(
                            view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    break;
                case MIUI:
                    // The boolean results are ignored, so a failed reflective call just leaves
                    // light icons.
                    setMiuiDarkMode(window2);
                    break;
                case FLYME:
                    setFlymeDarkIcon(window2);
                    break;
                // These types have no dark-icon mechanism here, so only the color is applied.
                case LOLLIPOP_BELOW_M:
                case UNKNOWN:
                case UNSUPPORTED:
                default:
                    // unaffected or unsupported
                    break;
            }
        }
    }


    private static void detectOsType() {
        if (osType == OSType.UNKNOWN) {
            // Checks run in order: a MIUI device on API 23 or later still gets MIUI, and Flyme
            // wins over the plain API-level types.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                osType = OSType.UNSUPPORTED;
            } else {
                if (isMiuiV6OrLater()) {
                    osType = OSType.MIUI;
                } else if (hasFlymeFlag()) {
                    osType = OSType.FLYME;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    osType = OSType.ABOVE_MARSHMALLOW;
                } else {
                    osType = OSType.LOLLIPOP_BELOW_M;
                }
            }
        }
    }
}
