/*
 * Wraps an OkHttp GET request built from a complete URL string.
 */
package unnamed;

import com.squareup.okhttp.Request;

public final class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        request = new Request.Builder().url(url).build();
    }

}
