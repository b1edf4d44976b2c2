/*
 * Exception for an HTTP status the caller did not accept. It keeps the code and, when given, the
 * response, so callers can inspect the response or read its body.
 */
package com.vallenix.android.common.exception;

import unnamed.HttpResponse;
import unnamed.HttpUtils;
import unnamed.LogUtils;

public class HttpStatusException extends ApiException
{

    private static final long serialVersionUID = 3145466835111913987L;

    private final int statusCode;

    private final HttpResponse response;

    public HttpStatusException(int statusCode)
    {
        this(statusCode, null);
    }

    public HttpStatusException(int statusCode, HttpResponse response)
    {
        // The message carries the code, so 404 gives "statusCode=404".
        super("statusCode=" + statusCode);
        this.statusCode = statusCode;
        this.response = response;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public HttpResponse getResponse()
    {
        return response;
    }

    public String getResponseString()
    {
        // Returns an empty string when there is no response or when reading the body fails; the
        // failure is logged, not rethrown.
        String responseStr = "";
        if (response != null)
        {
            try
            {
                responseStr = HttpUtils.readBody(response);
            }
            catch (DecodeResponseException e)
            {
                LogUtils.logException(this, "", e);
            }
        }
        return responseStr;
    }
}
