/*
 * Marker subclass of FbException with no members beyond its fixed serialization id.
 */
package com.vallenix.android.zebripoetry.exception;

import com.vallenix.android.common.exception.FbException;

public class NotLoginException extends FbException {

    private static final long serialVersionUID = -301581911762096809L;
}
