package unnamed;

/**
 * 屏幕尺寸信息
 */
public interface ScreenMetrics {

    /**
     * 屏幕宽度(像素)
     */
    int screenWidth = DeviceUtils2.getDisplayMetrics().widthPixels;

    /**
     * 屏幕高度(像素)
     */
    int screenHeight = DeviceUtils2.getDisplayMetrics().heightPixels;

    /**
     * 屏幕像素密度
     */
    int screenDensityDpi = DeviceUtils2.getDisplayMetrics().densityDpi;

    /**
     * 1dp对应多少个px
     */
    int dpUnitPx = ViewUtils.dpToPx(1);

    /**
     * 1sp对应多少个px
     */
    int spUnitPx = ViewUtils.spToPx(1);
}
