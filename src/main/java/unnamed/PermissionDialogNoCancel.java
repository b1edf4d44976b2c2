/*
 * Supplies null as the label for the negative button.
 */
package unnamed;

public class PermissionDialogNoCancel extends CommonDialog {

    @Override
    protected final String getNegativeText() {
        return null;
    }

}
