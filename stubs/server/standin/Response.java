/* An answer of the backend stand-in. */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;

public final class Response {
    private static final Gson GSON = new Gson();

    final int status;
    final byte[] body;
    final Headers headers = new Headers();

    private Response(int status, byte[] body, String type) {
        this.status = status;
        this.body = body;
        if (type != null) {
            headers.add("Content-Type", type);
        }
    }

    public static Response status(int status) {
        return new Response(status, new byte[0], null);
    }

    /** 200 with the object (or a JsonElement) as JSON. */
    public static Response json(Object body) {
        return new Response(200, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static Response bytes(byte[] body, String type) {
        return new Response(200, body, type);
    }

    public Response header(String name, String value) {
        headers.add(name, value);
        return this;
    }
}
