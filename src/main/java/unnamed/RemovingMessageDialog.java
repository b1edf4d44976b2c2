/*
 * Shows the progress dialog with the message_removing text as its loading message.
 */
package unnamed;

public class RemovingMessageDialog extends ProgressDialogFragment {

    @Override
    protected final String getLoadingMessage() {
        return getString(StringRes.message_removing);
    }
}
