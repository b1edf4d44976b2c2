/*
 * Theme plugin for a plain ListView divider. applyDivider resolves the color id against the
 * plugin's theme and sets it with the standard divider height. One shared instance is created
 * lazily.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.widget.ListView;

import com.zensazo.android.common.theme.ThemePlugin;

/**
 * 设置 ListView 分隔线的颜色与高度.
 * <pre class="prettyprint">
 * ListDividerThemePlugin.getListDividerInstance().applyDivider(listView, colorId);
 * </pre>
 */
public class ListDividerThemePlugin extends ThemePlugin {

    public static ListDividerThemePlugin getListDividerInstance() {
        // The null check repeats inside the lock, so callers racing on first use create only one
        // instance.
        if (instance == null) {
            synchronized (ThemePlugin.class) {
                if (instance == null) {
                    instance = new ListDividerThemePlugin();
                }
            }
        }
        return (ListDividerThemePlugin) instance;
    }

    public final ListDividerThemePlugin applyDivider(@NonNull ListView listView, int colorId) {
        int height = ViewUtils.getDimenPixels(DimenIds.ytkui_divider_height);
        // The color comes from the current theme and the height from a dimension resource; the
        // method returns this for chaining.
        int color = ThemeUtils.getColor(listView.getContext(), this.theme, colorId);
        listView.setDivider(new ColorDrawable(color));
        listView.setDividerHeight(height);
        return this;
    }

}
