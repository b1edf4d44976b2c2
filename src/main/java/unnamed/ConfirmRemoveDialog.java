/*
 * Confirmation dialog for a removal; it supplies only its title and positive button text, both
 * from StringIds.
 */
package unnamed;

public class ConfirmRemoveDialog extends CommonDialog {
    protected ConfirmRemoveDialog() {}

    @Override
    protected final String getTitle() {
        return this.getString(StringIds.imgactivity_tip_confirm_remove);
    }

    @Override
    protected final String getPositiveText() {
        return this.getString(StringIds.imgactivity_remove);
    }
}
