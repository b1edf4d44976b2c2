/*
 * Empty checked exception, outside ApiException, with only the implicit constructor.
 */
package com.vallenix.android.common.exception;

public class FbException extends Exception {
}
