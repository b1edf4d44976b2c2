package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Query parameters of a request, in the order they were added.
 */
public class RequestParams {
    private final List<StringPair> params = new ArrayList<StringPair>();

    public final RequestParams add(String name, String value) {
        params.add(new StringPair(name, value));
        return this;
    }

    public final List<StringPair> getParams() {
        return params;
    }
}
