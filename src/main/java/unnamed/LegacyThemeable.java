package unnamed;

/**
 * 有主题相关代码的 UI 组件。
 */
@Deprecated
public interface LegacyThemeable extends ThemeAware {
}
