/*
 * A mutable settings holder: type and url unset, pool size 5, connect and read timeouts of 15 *
 * 1000, two retries and an empty header list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfig {
    private static final String TAG = LogUtils.getTagName(RequestConfig.class);

    public int type;
    public String url;

    public int poolSize = 5;
    public int connectTimeout = 15 * 1000;
    public int readTimeout = 15 * 1000;
    public int retryCount = 2;

    public List<String> headers = new ArrayList<>();

}
