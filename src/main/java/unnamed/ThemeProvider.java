/*
 * Supplies the current THEME to ThemeManager through its single abstract method.
 */
package unnamed;

import com.zensazo.android.common.theme.ThemePlugin.THEME;

/**
 * 皮肤提供者
 */
public abstract class ThemeProvider
{
    public abstract THEME getTheme();
}
