/*
 * Parses an OkHttp response into an OssResult holding the request id, status code, headers, parsed
 * ETag and, when present, the body text. The response is closed once parsing ends, even on
 * failure.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public final class OssResponseParser implements ResponseParser
{
    @Override
    public final Object parse(Response resp)
        throws IOException
    {
        return parseResponse(resp);
    }

    private static OssResult parseResponse(Response resp)
        throws IOException
    {
        try
        {
            OssResult result = new OssResult();
            result.requestId = resp.header("x-oss-request-id");
            result.statusCode = resp.code();
            result.headers = OssUtils.parseHeaders(resp);
            result.eTag = OssUtils.parseETag(resp.header("ETag"));
            // Only a positive declared length reads the body, so an unknown length (-1) or an
            // empty body leaves body unset.
            if (resp.body().contentLength() > 0L)
                result.body = resp.body().string();
            return result;
        }
        finally
        {
            // Runs even when parsing throws, so the response is always released.
            OssUtils.closeResponse(resp);
        }
    }
}
