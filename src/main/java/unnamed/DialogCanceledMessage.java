/*
 * Message for "DIALOG_CANCELED" carrying the handler hash and dialog class. BaseDialogFragment
 * sends it on cancel, and the Intent constructor rebuilds it on receipt.
 */
package unnamed;

import android.content.Intent;

public final class DialogCanceledMessage extends DialogMessage {

    public DialogCanceledMessage(Intent intent) {
        super(intent);
    }


    public <T extends BaseDialogFragment> DialogCanceledMessage(int handlerHash,
                                                                Class<T> clazz) {
        super("DIALOG_CANCELED", handlerHash, clazz);
    }
}
