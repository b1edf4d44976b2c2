/*
 * Checked exception with no message or fields, so callers can tell it apart only by its type.
 */
package com.zensazo.android.common.network.exception;

public class CancelledException extends Exception {
}
