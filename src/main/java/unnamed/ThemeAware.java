/*
 * Lets a context or view report whether theming is on and re-apply its theme.
 */
package unnamed;

public interface ThemeAware
{
    /**
     * 是否可启用皮肤
     */
    boolean isThemeEnabled();

    /**
     * 切换皮肤（或第一次设置皮肤）
     */
    void applyTheme();
}
