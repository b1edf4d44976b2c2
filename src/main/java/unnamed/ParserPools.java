/*
 * Keeps three pre-built instances each of HtmlBuilder, TagBalancer and UbbParser in thread-safe
 * pools. Each acquire returns null once its pool is exhausted.
 */
package unnamed;

import android.support.v4.util.Pools;

public final class ParserPools {
    private static Pools.SynchronizedPool<HtmlBuilder> parserPool = new Pools.SynchronizedPool<>(3);
    private static Pools.SynchronizedPool<TagBalancer> contextPool = new Pools.SynchronizedPool<>(3);
    private static Pools.SynchronizedPool<UbbParser> tokenPool = new Pools.SynchronizedPool<>(3);

    static {
        for (int i = 0; i < 3; i++) {
            parserPool.release(new HtmlBuilder());
            contextPool.release(new TagBalancer());
            tokenPool.release(new UbbParser());
        }
    }

    public static TagBalancer acquireContext() {
        return contextPool.acquire();
    }

    public static UbbParser acquireToken() {
        return tokenPool.acquire();
    }

    /**
     * Resets next and openTags before returning the balancer, so the next acquirer gets it empty;
     * a UbbParser is returned as it is.
     */
    public static void releaseContext(TagBalancer tagBalancer) {
        tagBalancer.next = null;
        tagBalancer.openTags.clear();
        contextPool.release(tagBalancer);
    }

    public static void releaseToken(UbbParser ubbParser) {
        tokenPool.release(ubbParser);
    }
}
