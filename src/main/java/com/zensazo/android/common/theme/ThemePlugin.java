/*
 * Applies the day or night theme to Android views by turning each predefined resource id into the
 * id for the current theme through ThemeUtils. It then sets that id as a background, image, text
 * colour, compound drawable or list selector. The theme is read from ThemeManager once, when the
 * singleton is first built, and every method returns the plugin so calls can be chained.
 */
package com.zensazo.android.common.theme;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ThemeManager;
import unnamed.ThemeUtils;

public class ThemePlugin {

    /**
     * Captured once in the constructor, so a later theme change in ThemeManager is not seen by an
     * existing instance.
     */
    public THEME theme;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed plugin
     * to other threads.
     */
    public static volatile ThemePlugin instance;

    public ThemePlugin() {
        theme = ThemeManager.getInstance().getTheme();
    }

    public static ThemePlugin getInstance() {
        if (instance == null) {
            synchronized (ThemePlugin.class) {
                if (instance == null) {
                    instance = new ThemePlugin();
                }
            }
        }

        return instance;
    }

    /**
     * The found view is cast to ImageView, so the id must name an ImageView inside parentView.
     */
    public final ThemePlugin applyImageByViewId(View parentView, int imageViewId, int predefinedSrcResId) {
        return applyImageResource((ImageView) parentView.findViewById(imageViewId), predefinedSrcResId);
    }

    public final ThemePlugin applyBackground(View view, int predefinedDrawableId) {
        view.setBackgroundResource(ThemeUtils.getDrawableId(view.getContext(), theme, predefinedDrawableId));
        return this;
    }

    /**
     * Resolves the id with getColorId rather than getDrawableId, then sets the result as a
     * background resource.
     */
    public final ThemePlugin applyBackgroundWithContext(View view, int predefinedColorId) {
        return applyBackgroundForContext(view.getContext(), view, predefinedColorId);
    }

    public final ThemePlugin applyTextColor(TextView textView, int predefinedColorId) {
        textView.setTextColor(ThemeUtils.getColorStateList(textView.getContext(), theme, predefinedColorId));
        return this;
    }

    public final ThemePlugin applyHintTextColor(TextView textView, int predefinedColorId) {
        textView.setHintTextColor(ThemeUtils.getColorStateList(textView.getContext(), theme, predefinedColorId));
        return this;
    }

    public final ThemePlugin applyImageResource(ImageView image, int predefinedDrawableId) {
        return applyImageResourceWithContext(image.getContext(), image, predefinedDrawableId);
    }

    /**
     * Uses the singleton's theme rather than this instance's field. The alpha is 0.5 only when the
     * context is theme-aware and the theme is not DAY; otherwise it is 1.
     */
    public final ThemePlugin applyAlpha(View view) {
        Context context = view.getContext();
        THEME currentTheme = ThemePlugin.getInstance().theme;
        view.setAlpha(ThemeUtils.isThemeAware(context) && currentTheme != THEME.DAY ? 0.5f : 1);

        return this;
    }

    public final ThemePlugin applyLeftDrawable(TextView textView, int id) {
        return applyDrawables(textView, id, 0, 0);
    }

    public final ThemePlugin applyTopDrawable(TextView textView, int id) {
        return applyDrawables(textView, 0, id, 0);
    }

    public final ThemePlugin applyRightDrawable(TextView textView, int id) {
        return applyDrawables(textView, 0, 0, id);
    }

    /**
     * Zero means no drawable on that side, so it skips the theme lookup and is passed through
     * unchanged. The bottom drawable is always cleared.
     */
    private ThemePlugin applyDrawables(TextView textView, int left, int top, int right) {

        Context context = textView.getContext();
        if (left != 0) {
            left = ThemeUtils.getDrawableId(context, theme, left);
        }
        if (right != 0) {
            right = ThemeUtils.getDrawableId(context, theme, right);
        }
        if (top != 0) {
            top = ThemeUtils.getDrawableId(context, theme, top);
        }
        // For example, applyTopDrawable(tv, id) ends here as (0, themed id, 0, 0), which removes
        // any left, right or bottom drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, 0);
        return this;
    }

    public final ThemePlugin applySelector(ListView listView, int resourceId) {
        Context context = listView.getContext();
        int drawableId = ThemeUtils.getDrawableId(context, theme, resourceId);
        listView.setSelector(context.getResources().getDrawable(drawableId));
        return this;
    }

    public final ThemePlugin applyBackgroundForContext(
            Context context, View view, int predefinedColorId) {
        view.setBackgroundResource(ThemeUtils.getColorId(context, theme, predefinedColorId));
        return this;
    }

    public final ThemePlugin applyImageResourceWithContext(Context context, ImageView image, int predefinedDrawableId) {
        image.setImageResource(ThemeUtils.getDrawableId(context, theme, predefinedDrawableId));
        return this;
    }

    /**
     * Each constant carries a suffix that formatResName appends to a resource name, so NIGHT turns
     * "bg" into "bg_night".
     */
    public enum THEME {

        DAY(""),
        NIGHT("_night");

        private String resSuffix;

        THEME(String resSuffix) {
            this.resSuffix = resSuffix;
        }

        public final String formatResName(String name) {
            return name + resSuffix;
        }

        /**
         * True when this constant's suffix differs from DAY's; of the two constants that is NIGHT.
         */
        public final boolean hasResSuffix() {
            return !resSuffix.equals(DAY.resSuffix);
        }
    }
}
