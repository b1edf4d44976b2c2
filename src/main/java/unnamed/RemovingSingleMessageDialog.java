/*
 * Shows the progress dialog with the message_single_removing text as its loading message.
 */
package unnamed;

public class RemovingSingleMessageDialog extends ProgressDialogFragment {

    @Override
    protected final String getLoadingMessage() {
        return getString(StringRes.message_single_removing);
    }
}
