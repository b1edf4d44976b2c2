/*
 * Contract for something that can be hidden and can report whether it is currently shown.
 */
package unnamed;

public interface Dismissible {
	void dismiss();

	boolean isShowing();
}
