/*
 * Checked exception outside ApiException, with only the implicit no-argument constructor.
 */
package com.vallenix.android.common.exception;

public class RequestAbortedException extends Exception {
}
