/*
 * Thin wrapper over an OkHttp Response; getHeader returns the first value of a header, or null
 * when the header is absent.
 */
package unnamed;

import com.squareup.okhttp.Response;

import java.util.List;

public final class HttpResponse {

    public Response response;

    public HttpResponse(Response response) {
        this.response = response;
    }

    public final String getHeader(String name) {
        List<String> values = response.headers(name);
        return !CollectionUtils.isEmpty(values) ? values.get(0) : null;
    }

}
