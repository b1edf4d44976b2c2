/*
 * Maps a resource id to its variant for a given THEME by name: the id's full name is rewritten by
 * the theme and looked up again, and the original id is kept when that fails. The color and
 * drawable helpers differ only in the resource type they pass on, and the ForCurrentTheme forms
 * read the theme from the ThemePlugin singleton. applyThemeRecursively walks a view tree
 * pre-order, calling applyTheme on each ThemeAware view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.theme.ThemePlugin;
import com.zensazo.android.common.theme.ThemePlugin.THEME;

public abstract class ThemeUtils
{
    /**
     * 判断适不适合使用主题资源
     */
    public static boolean isThemeAware(Object o)
    {
        return o instanceof ThemeAware
                && ((ThemeAware) o).isThemeEnabled();
    }

    /**
     * 深度优先重设皮肤
     */
    public static void applyThemeRecursively(Context context, View view)
    {
        // Checked again at every level of the recursion; with a context that is not theme-enabled,
        // nothing in the tree is touched.
        if (!isThemeAware(context))
        {
            return;
        }

        // A view only has to implement ThemeAware; its own isThemeEnabled is not consulted here.
        if (view instanceof ThemeAware)
        {
            ((ThemeAware) view).applyTheme();
        }

        if (view instanceof ViewGroup)
        {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++)
            {
                applyThemeRecursively(context, viewGroup.getChildAt(i));
            }
        }
    }

    public static int getDrawableIdForCurrentTheme(Context context, int id)
    {
        // The theme comes from ThemePlugin, not from ThemeManager.
        return getDrawableId(context, ThemePlugin.getInstance().theme, id);
    }

    public static int getDrawableId(Context context, THEME theme, int id)
    {
        return resolveThemeResource(context, theme, "drawable", id);
    }

    public static int getColorIdForCurrentTheme(Context context, int id)
    {
        return getColorId(context, ThemePlugin.getInstance().theme, id);
    }

    public static int getColorId(Context context, THEME theme, int id)
    {
        return resolveThemeResource(context, theme, "color", id);
    }

    public static int getColorForCurrentTheme(Context context, int id)
    {
        return getColor(context, ThemePlugin.getInstance().theme, id);
    }

    public static int getColor(Context context, THEME theme, int id)
    {
        return context.getResources().getColor(getColorId(context, theme, id));
    }

    public static ColorStateList getColorStateList(Context context, THEME theme, int id)
    {
        return context.getResources().getColorStateList(getColorId(context, theme, id));
    }

    /**
     * 根据皮肤和待检测的资源 ID 解析皮肤资源：
     * <ul><li>如果该资源定义在多个皮肤文件夹内，则会根据指定的皮肤主题返回相应资源</li>
     * <li>如果该资源只定义一次且无名字后缀，则会直接返回该资源 ID</li>
     * <li>如果该资源不存在，用户又调用了该方法，则返回原资源 ID</li></ul>
     */
    private static int resolveThemeResource(Context context, THEME theme, String type, int id) {
        try {
            // 根据 theme 在 values、values-night 等文件夹中找 id 对应的实际 id
            if (id != 0 && theme.hasResSuffix() && isThemeAware(context)) {
                // getResourceName gives the package:type/entry form; when getIdentifier receives a
                // name in that form, its type and package arguments act only as defaults.
                String entry = context.getResources().getResourceName(id);
                entry = theme.formatResName(entry);
                int actualId = context.getResources().getIdentifier(entry, type, context.getPackageName());
                if (actualId != 0) {
                    return actualId;
                }
            }
        }
        catch (Exception e) {
        }
        // Reached when a guard fails, when the rewritten name resolves to 0, or when an exception
        // is swallowed. That includes getResourceName throwing for an unknown id, or a null theme
        // throwing on hasResSuffix.
        return id;
    }

}
