/*
 * ApiException subtype that can be built only around a wrapped cause.
 */
package com.vallenix.android.common.exception;

public class DecodeResponseException extends ApiException {

    public DecodeResponseException(Throwable cause) {
        super(cause);
    }
}
