/*
 * View and unit helpers built on the app's display metrics. Pixels per dp and per sp are read once
 * at class initialization, so later changes to the metrics are not picked up. The status bar
 * height is cached in a static field. getStatusBarHeight fills it lazily, and
 * updateStatusBarHeight overwrites it from a laid-out window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 基于view相关的通用工具方法
 */
public abstract class ViewUtils {

    private static float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            1, DeviceUtils2.getDisplayMetrics());
    private static float scaledDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            1, DeviceUtils2.getDisplayMetrics());

    public static int getDimenPixels(int resId) {
        return AppUtils.getAppResources().getDimensionPixelSize(resId);
    }

    public static int dpToPx(float dp) {
        // Truncates and never returns less than 1: at density 2.75, 10 dp gives 27, while 0 dp or
        // a negative value gives 1.
        int result = (int) (density * dp);
        return result <= 1 ? 1 : result;
    }

    public static int spToPx(float sp) {
        int result = (int) (scaledDensity * sp);
        return result <= 1 ? 1 : result;
    }

    public static void setTextSizeFromRes(TextView textView, int resId) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                textView.getResources().getDimension(resId));
    }

    public static void setTextSizeDp(TextView textView, int dp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(dp));
    }

    public static int getDrawableWidth(int resId) {
        return AppUtils.getAppResources().getDrawable(resId).getIntrinsicWidth();
    }

    public static int getDrawableHeight(int resId) {
        return AppUtils.getAppResources().getDrawable(resId).getIntrinsicHeight();
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static boolean isPortrait(Context context) {
        // A null context counts as portrait. A square or undefined orientation counts as neither
        // portrait nor landscape.
        if (context != null) {
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        } else {
            return true;
        }
    }

    public static boolean isLandscape(Context context) {
        if (context != null) {
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return false;
        }
    }

    /**
     * -1 means not yet computed.
     */
    static int statusBarHeight = -1;

    public static int getStatusBarHeight() {
        if (statusBarHeight == -1) {
            try {
                final Resources resources = AppUtils.getAppResources();
                // Looks up the platform's status_bar_height dimension by name. An id of 0 means
                // the resource was not found, and the value stays -1.
                final int status_bar_height = resources.getIdentifier("status_bar_height", "dimen", "android");
                if (status_bar_height > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(status_bar_height);
                }
            } catch (Exception ignored) {
            }

            if (statusBarHeight == -1) {
                // Falls back to 25 dp, e.g. 75 px at density 3.
                statusBarHeight = dpToPx(25);
            }
        }

        return statusBarHeight;
    }

    public static void updateStatusBarHeight(@NonNull Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        // Posted 50 ms later so the window has been laid out. frame.top then replaces the cached
        // value even when it is 0, and getStatusBarHeight no longer recomputes it.
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Rect frame = new Rect();
                decorView.getWindowVisibleDisplayFrame(frame);
                ViewUtils.statusBarHeight = frame.top;
            }
        }, 50);
    }
}
