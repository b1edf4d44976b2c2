package unnamed;

import java.util.Date;

import okhttp3.Response;

public final class ResponseHeaders {
    /**
     * The date header in millis, or 0 when it is missing or not a date.
     */
    public static long getDate(Response response, String name) {
        Date date = response.headers().getDate(name);
        return date == null ? 0 : date.getTime();
    }
}
