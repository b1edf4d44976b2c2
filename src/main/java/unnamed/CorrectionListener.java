/*
 * Lets the correction popup report clicked button ids and ask for the current correction state.
 */
package unnamed;

import com.zensazo.android.common.ubb.popup.UbbCorrectionHandler;

public interface CorrectionListener {
    void onActionClick(int action);
    UbbCorrectionHandler.CorrectionHandlerState getState();
}
