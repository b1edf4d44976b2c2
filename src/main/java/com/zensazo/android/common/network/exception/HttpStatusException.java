/*
 * Checked exception that wraps a Retrofit Response and copies out its status code. The code is
 * also put into the message, so a 404 response gives "statusCode=404".
 */
package com.zensazo.android.common.network.exception;

import retrofit2.Response;

/**
 * A response whose status is not a 2xx with content.
 */
public class HttpStatusException extends Exception {

    private final int statusCode;

    private final Response<?> response;

    /**
     * The response must not be null, because code() is called on it at once.
     */
    public HttpStatusException(Response<?> response) {
        super("statusCode=" + response.code());
        this.statusCode = response.code();
        this.response = response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Response<?> getResponse() {
        return response;
    }
}
