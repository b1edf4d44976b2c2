/*
 * Deprecated, lazily created singleton of the list-divider theme plugin, created under a lock on
 * ThemePlugin.class.
 */
package unnamed;

import com.zensazo.android.common.theme.ThemePlugin;

@Deprecated
public final class AppThemePlugin extends ListDividerThemePlugin {

    public static AppThemePlugin getInstance() {
        if (instance == null) {
            synchronized (ThemePlugin.class) {
                if (instance == null) {
                    instance = new AppThemePlugin();
                }
            }
        }

        return (AppThemePlugin) instance;
    }
}
