/*
 * Routes URLs to handler according to rules built by configure: a UrlValidator limited to one
 * scheme and a regex list of hosts, plus the required query-parameter names for each path. match
 * validates a URL, splits off host, resource and query, and calls handler.handle or
 * handler.canHandle. configure must run and handler must be set before match, or match
 * dereferences null. route bypasses these rules and delegates to fallback.
 */
package unnamed;

import android.support.annotation.Nullable;

import org.apache.commons.validator.routines.RegexValidator;
import org.apache.commons.validator.routines.UrlValidator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UrlRouter<T> {

    private final String host;
    private UrlValidator urlValidator;
    private Map<String, Set<String>> requiredParams;
    HandlerChain<T> fallback;

    public UrlHandler<T> handler;
    private Set<String> hosts;

    public UrlRouter() {
        this(null);
    }

    public UrlRouter(String host) {
        this.host = host;
    }

    /**
     * ruleUrl is the only accepted scheme. Each pathParams row is a path followed by its required
     * query names, e.g. {"detail", "id"}; an empty row fails on config[0], and a repeated path
     * replaces the earlier one.
     */
    public final UrlRouter<T> configure(String ruleUrl, @Nullable String[] extraValidHosts,
                                        String[][] pathParams) {
        String[] schemes = {ruleUrl};

        hosts = new HashSet<>();
        if (extraValidHosts != null) {
            for (String host : extraValidHosts) {
                hosts.add(host);
            }
        }

        requiredParams = new HashMap<>(pathParams.length);
        Set<String> hostsParams = new HashSet<>(pathParams.length);
        for (String[] config : pathParams) {
            String path = config[0];
            Set<String> params = new HashSet<>();
            if (config.length > 1) {
                for (int i = 1; i < config.length; i++) {
                    params.add(config[i]);
                }
            }
            requiredParams.put(path, params);

            // The part before a path's first '/' is also accepted as a host, e.g. "home" from
            // "home/detail", but it is not added to hosts.
            String host = (path.split("/", 2)[0]);
            hostsParams.add(host);
        }

        hostsParams.addAll(hosts);
        // Each host string is used as a regular expression, so a '.' in it matches any character.
        RegexValidator hostValidator = new RegexValidator(hostsParams.toArray(new String[0]));
        urlValidator = new UrlValidator(schemes, hostValidator, 0L);
        return this;
    }

    public final boolean match(String url, T context) {
        if (urlValidator.isValid(url)) {
            final String[] split = url.contains("?") ? url.split("\\?", -1) : new String[]{url, ""};
            String schemeAndResource = split[0];
            String queryParams = split[1];
            int schemeIndex = schemeAndResource.indexOf("://");
            int resourceIndex = schemeAndResource
                    .indexOf('/', schemeIndex + 3 /* '://'.length */);

            String host;
            String resource;
            if (resourceIndex < 0) {
                // with out '/'
                resource = schemeAndResource.substring(schemeIndex + 3);
                host = null;
            } else {
                host = schemeAndResource.substring(schemeIndex + 3, resourceIndex);
                resource = schemeAndResource.substring(resourceIndex + 1);
            }

            boolean handled = false;
            // A non-blank host other than this router's own never reaches path matching: a listed
            // extra host yields canHandle(), any other host yields false.
            if (StringUtils.isNotBlank(host) && !host.equals(this.host)) {
                if (hosts.contains(host)) {
                    handled = handler.canHandle();
                }
            } else if (requiredParams.containsKey(resource)) {
                Map<String, String> actualParams = new HashMap<>();
                if (StringUtils.isNotBlank(queryParams)) {
                    final String[] paramStrings = queryParams.split("&");
                    for (String paramS : paramStrings) {
                        final String[] split1 = paramS.split("=");
                        // Pairs without '=' or with an empty value are dropped, "a=b=c" keeps "b",
                        // a later duplicate key wins, and nothing is decoded.
                        if (split1.length >= 2) {
                            actualParams.put(split1[0].trim(), split1[1].trim());
                        }
                    }
                }
                // An empty required set always passes.
                boolean allParamsMatch = true;
                Iterator<String> iterator = requiredParams.get(resource).iterator();
                while (iterator.hasNext()) {
                    if (!actualParams.containsKey(iterator.next())) {
                        allParamsMatch = false;
                        break;
                    }
                }
                if (allParamsMatch) {
                    handled = handler.handle(resource, actualParams, context);
                }
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the configured rules; returns false when no fallback is set.
     */
    public final boolean route(String url) {
        if (fallback != null) {
            return fallback.handlesExcept(url, null, this);
        }
        return false;
    }
}
