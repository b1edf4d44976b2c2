package unnamed;

import com.vallenix.android.common.exception.ApiException;
import com.vallenix.android.common.exception.DecodeResponseException;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Helper methods related to Http request/response.
 */
public abstract class HttpUtils extends HttpBase {

    /**
     * Read the body to a string.
     *
     * @param response the response
     * @return the string content
     * @throws DecodeResponseException
     */
    public static String readBody(HttpResponse response) throws DecodeResponseException {
        // Any failure, gzip errors included, becomes DecodeResponseException, and the stream is
        // closed on every path.
        InputStream is = null;
        try {
            is = openBody(response);
            String str = IoUtils.readToString(is);
            LogUtils.buildTag("HttpUtils");
            return str;
        } catch (Exception e) {
            throw new DecodeResponseException(e);
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * Read the response body to a Json object.
     *
     * @param response the request
     * @return the Json object of the response body
     * @throws DecodeResponseException
     */
    public static JsonObject readJson(HttpResponse response) throws DecodeResponseException {
        try {
            // A DecodeResponseException from readBody is wrapped once more, so its cause is nested
            // one level deeper.
            return JsonUtils.parseObject(readBody(response));
        } catch (Exception e) {
            throw new DecodeResponseException(e);
        }
    }

    /**
     * Open the response body to a input stream.
     *
     * @param response the response
     * @return the response body stream
     * @throws ApiException
     */
    private static InputStream openBody(HttpResponse response) throws ApiException {
        try {

            // Only a gzip Content-Encoding, in any letter case, is unwrapped here; other encodings
            // are returned as they are.
            InputStream ret = response.response.body().byteStream();
            String contentEncoding = response.getHeader("Content-Encoding");
            if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
                ret = new GZIPInputStream(ret);
            }

            return ret;
        } catch (IllegalStateException e) {
            throw new ApiException(e);
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }

    /**
     * Get the status code of a response.
     *
     * @param response
     * @return the status code
     */
    public static int getStatusCode(HttpResponse response) {
        return response.response.code();
    }

    /**
     * Get header long value.
     *
     * @param response
     * @param name     header name
     * @return if header exists, the value, else 0.
     */
    public static long getHeaderLong(HttpResponse response, String name) {
        // The header is parsed as a GMT date; a missing or blank header gives 0.
        String value = response.getHeader(name);
        return StringUtils.isNotBlank(value) ? parseGmtDate(value) : 0;
    }

    /**
     * Build a url with params.
     *
     * @param path   the path
     * @param params the request params
     * @return the url
     */
    public static String buildUrl(String path, RequestParams params) {
        // Parameters keep the order of getParams(). Values are UTF-8 encoded, names are not. Path
        // "/a" with k=v and n=2 gives "/a?k=v&n=2"; null params return the path unchanged. The
        // first separator is always "?", so path must not already hold a query.
        StringBuilder baseUrlBuilder = new StringBuilder();
        baseUrlBuilder.append(path);
        if (params != null) {
            boolean first = true;
            for (StringPair pair : params.getParams()) {
                if (first) {
                    baseUrlBuilder.append("?");
                    first = false;
                } else {
                    baseUrlBuilder.append("&");
                }

                baseUrlBuilder.append(pair.first);
                baseUrlBuilder.append("=");
                baseUrlBuilder.append(UrlUtils.urlEncode(pair.second, "UTF-8"));
            }
        }
        return baseUrlBuilder.toString();
    }
}
