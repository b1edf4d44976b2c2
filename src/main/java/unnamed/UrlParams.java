/*
 * Appends query parameters to URLs using OkHttp's HttpUrl. addSizeParams adds fixed size and
 * clipping parameters; appendConfigParams adds config-supplied pairs for hosts that HostManager
 * flags.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * 一些对 URL 追加 "query param" 的方法。
 */
public final class UrlParams {

    /**
     * 增加尺寸和是否裁剪的参数。
     */
    public static String addSizeParams(String origin, int w, int h, boolean needClip) {
        final String WIDTH = "width";
        final String HEIGHT = "height";
        final String NEEDCLIP = "strict";
        Map<String, String> map = new HashMap<String, String>();
        map.put(WIDTH, ((Integer) w).toString());
        map.put(HEIGHT, ((Integer) h).toString());
        map.put(NEEDCLIP, ((Boolean) needClip).toString());

        // HttpUrl.parse returns null for input it cannot parse, and then the original string comes
        // back unchanged. For example, w=100, h=200, needClip=true adds width=100, height=200 and
        // strict=true, in HashMap iteration order.
        HttpUrl url = HttpUrl.parse(origin);
        return url != null ? addQueryParams(url, map).toString() : origin;
    }

    private static HttpUrl addQueryParams(HttpUrl url, @NonNull Map<String, String> params) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter appends without removing an existing parameter of the same name,
            // so a repeated name appears twice.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * 为需要的域名追加配置的参数。
     */
    public static HttpUrl appendConfigParams(HttpUrl url) {
        Set<String> hosts = HostManager.getFlaggedHosts();
        // Returns null, not the input URL, when the host is not flagged or the config supplies no
        // pairs, so callers need to handle null.
        if (!CollectionUtils.isEmpty(hosts) &&
                hosts.contains(url.host())) {
            Map<String, String> params = HostManager.getInstance().config.getHeaders();
            if (!CollectionUtils.isEmpty(params)) {
                return addQueryParams(url, params);
            }
        }
        return null;
    }
}
