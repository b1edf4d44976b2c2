/*
 * Holds the font size as a lazily created, process-wide singleton. The value is read from
 * preferences once, when the instance is created; only 16, 19 or 22 are accepted.
 */
package unnamed;

/**
 * 字体大小管理器
 *
 * 支持三种大小：16，19，22
 */
public class FontSizeConfig {

    private static volatile FontSizeConfig instance;

    public static FontSizeConfig getInstance() {
        if (instance == null) {
            synchronized (FontSizeConfig.class) {
                if (instance == null) {
                    instance = new FontSizeConfig();
                }
            }
        }
        return instance;
    }

    public int fontSize;

    public FontSizeConfig() {
        int defaultValue = 16;
        int fontSize = HighlightPrefs.getPrefs().getInt(HighlightPrefs.getScreenType(), "font.size", defaultValue);
        // Any other stored value, for example 18, falls back to 16.
        if (fontSize == 16 || fontSize == 19 || fontSize == 22){
            this.fontSize = fontSize;
        } else {
            this.fontSize = defaultValue;
        }
    }
}
