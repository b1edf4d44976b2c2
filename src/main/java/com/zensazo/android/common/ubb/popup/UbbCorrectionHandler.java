package com.zensazo.android.common.ubb.popup;

/**
 * States of the correction popup (CorrectionPopupView shows one panel per state).
 */
public final class UbbCorrectionHandler {

    public enum CorrectionHandlerState {
        CORRECT, EDIT, REFINE
    }
}
