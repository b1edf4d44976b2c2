/*
 * Final subclass of ToggleState that adds no members of its own.
 */
package unnamed;

public final class DefaultThemePlugin extends ToggleState {

}
