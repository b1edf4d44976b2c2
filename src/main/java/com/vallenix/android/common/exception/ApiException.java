/*
 * Checked exception that can carry a message, a cause, or neither.
 */
package com.vallenix.android.common.exception;

public class ApiException extends Exception {

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
