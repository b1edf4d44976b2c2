/*
 * Checked ApiException subtype wrapping a cause; it is not an Error.
 */
package com.vallenix.android.common.exception;

public class OutOfMemoryException extends ApiException {

    public OutOfMemoryException(Throwable cause) {
        super(cause);
    }
}
