/*
 * Converts an OkHttp Response into a T; implementations may throw IOException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public interface ResponseParser<T> {
    T parse(Response response) throws IOException;
}
