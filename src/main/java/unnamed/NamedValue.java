/*
 * Extends ToggleState with one public label, null until assigned.
 */
package unnamed;

public final class NamedValue extends ToggleState {

    public String label;
}
