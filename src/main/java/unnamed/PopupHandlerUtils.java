/*
 * Static helpers that reset or enable all popup state: the UbbPopupHandlerPool and the
 * SelectionChecker singleton's callback and popup.
 */
package unnamed;

import com.zensazo.android.common.ubb.popup.UbbPopupHandlerPool;

/**
 * Popup 管理类，主要用于管理 Popup handler 和 SelectionChecker 的复位工作。
 */
public abstract class PopupHandlerUtils {

    public static void resetAll() {
        UbbPopupHandlerPool.resetAll();
        // Clears the callback both through the setter and through the field directly.
        SelectionChecker.getInstance().setCallback(null);
        SelectionChecker.getInstance().callback = null;
    }

    public static void setEnabled(boolean enabled) {
        UbbPopupHandlerPool.setEnabled(enabled);
        if (!enabled) {
            SelectionChecker sc = SelectionChecker.getInstance();
            if (sc.popup != null) {
                sc.popup.reset();
            }
        }
    }
}
