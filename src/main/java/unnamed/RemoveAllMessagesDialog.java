/*
 * Sets the confirm dialog's title and positive button text from message string resources.
 */
package unnamed;

public class RemoveAllMessagesDialog extends CommonDialog {

    @Override
    public final String getTitle() {
        return getString(StringRes.message_remove_all_hint);
    }

    @Override
    public final String getPositiveText() {
        return getString(StringRes.message_clear);
    }
}
