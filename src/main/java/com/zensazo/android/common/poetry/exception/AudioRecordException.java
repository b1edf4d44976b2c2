package com.zensazo.android.common.poetry.exception;

/**
 * Thrown by the recording threads when the microphone or the encoder can't be used.
 */
public class AudioRecordException extends Exception {
    public AudioRecordException(String message) {
        super(message);
    }
}
