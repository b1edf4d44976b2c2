/*
 * Mutable holder for one on/off flag, which starts enabled.
 */
package unnamed;

public class ToggleState {
	public boolean enabled = true;
}
