/*
 * Holds one lazily created instance whose single ThemeProvider decides the current theme, with DAY
 * as the fallback when none is set.
 */
package unnamed;

import com.zensazo.android.common.theme.ThemePlugin.THEME;

public class ThemeManager
{
    /**
     * Lazily created with double-checked locking.
     */
    private static volatile ThemeManager instance;
    /**
     * Static, and set by the first setThemeProvider call even if that call passes null. In that
     * case getTheme keeps returning DAY unless themeProvider is assigned directly.
     */
    private static boolean initialized = false;
    public ThemeProvider themeProvider;

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call sets the provider; later calls are ignored.
     */
    public static void setThemeProvider(ThemeProvider provider) {
        if (!initialized) {
            getInstance().themeProvider = provider;
            initialized = true;
        }
    }

    public final THEME getTheme() {
        return themeProvider == null ? THEME.DAY : themeProvider.getTheme();
    }
}
