package unnamed;

/**
 * For example, a 720 px wide screen gives 3.0, and any width up to 240 px gives 1.
 */
public abstract class UbbScaleBase implements SizeConstants {
    public static final float scale;

    static {
        // relative to a width of 240
        float s = screenWidth / 240.0F;

        // min scale = 1
        scale = s <= 1 ? 1 : s;
    }
}
