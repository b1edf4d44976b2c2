/*
 * ApiException subtype with only the implicit no-argument constructor and no message.
 */
package com.vallenix.android.common.exception;

public class NoNetworkException extends ApiException {
}
