/*
 * Base for dialog-related messages; it stores the dialog class name and a handler hash in the
 * intent. isFor matches a received message against an expected dialog class and a receiver. It
 * does so by comparing the receiver's hashCode with the stored hash, which BroadcastHelper sets
 * from the opener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class DialogMessage extends BroadcastMessage {
    public DialogMessage(Intent intent) {
        super(intent);
    }

    protected <T extends BaseDialogFragment> DialogMessage(String action, int handlerHash,
                                                           Class<T> clazz) {
        super(action);
        intent.putExtra("DIALOG_CLASS", clazz.getName());
        intent.putExtra("broadcast_handler_hash", handlerHash);
    }

    public final <T extends BaseDialogFragment> boolean isFor(Activity activity, Class<T> clazz) {
        return isFor((Object) activity, clazz);
    }

    public final <T extends BaseDialogFragment> boolean isFor(Object object, Class<T> clazz) {
        return clazz.getName().equals(intent.getStringExtra("DIALOG_CLASS"))
                && object.hashCode() == intent.getIntExtra("broadcast_handler_hash", 0);
    }
}
