/*
 * Checked exception with no message or fields; only its type tells it apart from the others.
 */
package com.zensazo.android.common.network.exception;

public class NoNetworkException extends Exception {
}
