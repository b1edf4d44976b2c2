/*
 * Subclasses ProgressDialogFragment with no overrides, so it behaves exactly as its parent.
 */
package unnamed;

public class MessageConfirmDialog extends ProgressDialogFragment {

}
