/*
 * A final subtype of ToggleState that adds no members.
 */
package unnamed;

public final class LayoutNode2 extends ToggleState {
}
