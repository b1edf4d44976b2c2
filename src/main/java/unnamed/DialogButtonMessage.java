/*
 * Message for "DIALOG_BUTTON_CLICKED", built from a dialog's handler hash and class or rebuilt
 * from a received intent.
 */
package unnamed;

import android.content.Intent;

public final class DialogButtonMessage extends DialogMessage {

    public DialogButtonMessage(Intent intent) {
        super(intent);
    }


    public DialogButtonMessage(BaseDialogFragment fragment) {
        super("DIALOG_BUTTON_CLICKED",
                fragment.getHandlerHash(),
                fragment.getClass());
    }
}
