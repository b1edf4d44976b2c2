package unnamed;

/**
 * 基础类。
 */
@Deprecated
public abstract class LegacyBase extends ThemeUtils {
}
