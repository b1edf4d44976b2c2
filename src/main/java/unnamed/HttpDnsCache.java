/*
 * Caches host-to-IP answers fetched from a remote encrypted lookup service. getAddresses serves
 * entries from hostCache. On a miss, or when nothing passes filterValid, it posts a message to a
 * single background HandlerThread, whose handler calls cacheHosts. cacheHosts calls
 * fetchRemoteHosts and replaces that host's list. hostCache is a ConcurrentHashMap because callers
 * read it while the handler thread writes it. The instance is a lazily created singleton that
 * needs a DnsConfig from HostManager.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.support.annotation.Nullable;

import com.zensazo.android.common.util.HexUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpDnsCache {

    private static volatile HttpDnsCache instance;
    /**
     * Static, so it is shared process-wide: the time of the last error reported through logError,
     * used to throttle those reports in fetchRemoteHosts.
     */
    private static AtomicLong lastApiError = new AtomicLong();
    private final float staleRatio = 0.75F;
    /**
     * Applied to both the connect timeout and the read timeout of each fetch.
     */
    private final int timeoutMillis = 5000;


    private DnsConfig config;
    private Handler handler;

    /**
     * Lifetime for answers that carry no TTL of their own: 600 seconds, which cacheHosts turns
     * into 600000 ms.
     */
    int ttlSeconds = 10 * 60;
    /**
     * Per host, the entry list from the latest non-empty fetch; each such fetch replaces the whole
     * list.
     */
    ConcurrentHashMap<String, List<HostEntry>> hostCache = new ConcurrentHashMap<String, List<HostEntry>>();
    private Random random = new Random();

    @Nullable
    public static HttpDnsCache getInstance() {
        // Uses double-checked locking on the volatile field. With no DnsConfig it returns null and
        // stores nothing, so a later call tries again.
        if (instance == null) {
            synchronized (HttpDnsCache.class) {
                if (instance == null) {
                    DnsConfig config = HostManager.getInstance().config.getDnsConfig();
                    if (config == null) {
                        return null;
                    }
                    instance = new HttpDnsCache(config);
                }
            }
        }
        return instance;
    }

    private HttpDnsCache(DnsConfig config) {
        this.config = config;
        // One background thread handles refresh messages one at a time, so fetches for different
        // hosts run in sequence, never in parallel.
        HandlerThread handlerThread = new HandlerThread("HttpDNSHandler", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle data = msg.getData();
                String hostname = data.getString("hostname");
                // A request for a host that still has an unexpired cached entry is dropped,
                // including duplicates queued before the first fetch finished.
                if (StringUtils.isNotBlank(hostname) && !hasFreshEntry(hostCache.get(hostname))) {
                    cacheHosts(hostname);
                }
            }
        };
    }

    private static List<HostEntry> filterValid(List<HostEntry> hostQueue) {
        List<HostEntry> validQueue = new ArrayList<HostEntry>();
        if (hostQueue.size() > 0) {
            for (HostEntry entry : hostQueue) {
                if (!TimeUtils.isExpired(entry.timestamp, 0L * entry.ttlMillis)) {
                    validQueue.add(entry);
                }
            }
        }
        return validQueue;
    }

    /**
     * Returns true as soon as one entry is within its own ttlMillis. Null or empty input gives
     * false, so the handler goes on to fetch.
     */
    private static boolean hasFreshEntry(List<HostEntry> entries) {
        if (entries != null) {
            for (HostEntry entry : entries) {
                if (!TimeUtils.isExpired(entry.timestamp, entry.ttlMillis)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final List<InetAddress> getAddresses(final String host, boolean prioritizeRemote) {
        // With prioritizeRemote false, the cache is used only when config.isLogEnabled() is true;
        // otherwise the method returns null and queues no refresh.
        if (!prioritizeRemote && !HostManager.getInstance().config.isLogEnabled()) {
            return null;
        }
        List<HostEntry> hostQueue = hostCache.get(host);
        if (CollectionUtils.isEmpty(hostQueue)) {
            // IP literals are never sent for lookup; a miss for one returns null straight away.
            if (!IpUtils.isIpAddress(host)) {
                refreshHost(host);
            }
            return null;
        } else {
            // The first pass keeps only entries still within their own ttlMillis.
            List<HostEntry> validQueue = new ArrayList<HostEntry>();
            if (hostQueue != null && hostQueue.size() > 0) {
                for (HostEntry entry : hostQueue) {
                    if (!TimeUtils.isExpired(entry.timestamp, entry.ttlMillis)) {
                        validQueue.add(entry);
                    }
                }
            }
            // If the second filter leaves nothing, a refresh is queued and the unexpired entries
            // from the first pass are returned meanwhile. handleMessage drops that refresh if any
            // of those entries is still fresh, so a fetch really runs only once the first pass
            // comes up empty.
            List<HostEntry> filtered = filterValid(validQueue);
            if (CollectionUtils.isEmpty(filtered)) {
                refreshHost(host);
                filtered = validQueue;
            }
            // Picks one entry uniformly at random, so repeated calls may return different lists.
            // The chosen entry's addresses can be null if HostEntry failed to resolve it. Returns
            // null when no unexpired entry remains.
            return !CollectionUtils.isEmpty(filtered) ? filtered.get(random.nextInt(filtered.size())).addresses : null;
        }
    }

    private void refreshHost(String host) {
        // The "hostname" key must match the one handleMessage reads.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("hostname", host);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Nullable
    final String[] fetchRemoteHosts(String hostname) {
        String[] hostArray = null;
        // With no network reported by DeviceUtils2, no request is made and null is returned.
        if (DeviceUtils2.isNetworkConnected()) {
            HttpURLConnection connection = null;
            try {
                // The trimmed host name is encrypted with the configured key, algorithm and
                // transformation, then hex-encoded. It is formatted into config.urlFormat as the
                // first argument, with config.urlParam as the second.
                String trimmedHost = hostname.trim();
                SecretKeySpec encryptKey = new SecretKeySpec(config.secretKey.getBytes(), config.keyAlgorithm);
                Cipher encryptCipher = Cipher.getInstance(config.transformation);
                encryptCipher.init(Cipher.ENCRYPT_MODE, encryptKey);
                String encrypted = HexUtils.encodeHex(encryptCipher.doFinal(trimmedHost.getBytes("utf-8")));
                if (!StringUtils.isBlank(encrypted)) {
                    String url = String.format(config.urlFormat, encrypted, config.urlParam);
                    URL urlToRequest = new URL(url);
                    connection = (HttpURLConnection) urlToRequest.openConnection();
                    connection.setConnectTimeout(timeoutMillis);
                    connection.setReadTimeout(timeoutMillis);
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    Scanner s = new Scanner(inputStream);
                    // Only the first whitespace-separated token of the response is read. It is
                    // hex-decoded and decrypted with the same configured key, algorithm and
                    // transformation.
                    String converted = s.hasNext() ? s.next() : "";
                    SecretKeySpec decryptKey = new SecretKeySpec(config.secretKey.getBytes("utf-8"), config.keyAlgorithm);
                    Cipher decryptCipher = Cipher.getInstance(config.transformation);
                    decryptCipher.init(Cipher.DECRYPT_MODE, decryptKey);
                    byte[] decrypted = decryptCipher.doFinal(HexUtils.decodeHex(converted.toCharArray()));
                    String body = new String(decrypted);
                    if (!StringUtils.isBlank(body)) {
                        String trimmed = body.trim();
                        // Entries are separated by ';'. The -1 limit keeps trailing empty strings,
                        // so a trailing ';' yields an empty last element that cacheHosts must
                        // reject.
                        hostArray = StringUtils.isBlank(trimmed) ? EmptyArrays.EMPTY_STRINGS : trimmed.split(";", -1);
                    }
                }
            } catch (Throwable e) {
                // Any failure leaves the result null. It is reported through config.logError only
                // when TimeUtils.isExpired says 20_000 ms have passed since the last report, while
                // LogUtils logs every failure.
                if (TimeUtils.isExpired(lastApiError.get(), 20_000)) {
                    HostManager.getInstance().config.logError(hostname, e);
                    lastApiError.set(System.currentTimeMillis());
                }
                LogUtils.logException(this, hostname, e);
            } finally {
                // The connection is closed whether the fetch succeeded or failed.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return hostArray;
    }

    /**
     * Runs on the handler thread only.
     */
    private void cacheHosts(String hostname) {
        String[] fetchResult = fetchRemoteHosts(hostname);
        // A null or empty fetch result leaves the existing cached list untouched.
        if (!ArrayUtils.isEmpty(fetchResult)) {
            List<HostEntry> caches = new ArrayList<HostEntry>();
            for (String each : fetchResult) {
                // Each token is either "ip,ttlSeconds" or a bare IP. For example "ip,300" gives
                // ttlMillis 300 * 1000 = 300000, while a bare IP gets ttlSeconds * 1000 = 600000.
                // Tokens of any other shape are skipped.
                if (each.contains(",")) {
                    String[] ttlHostPair = each.split(",");
                    if (ttlHostPair.length == 2 && IpUtils.isIpAddress(ttlHostPair[0])) {
                        // Passing an IP literal means InetAddress.getAllByName parses it without a
                        // DNS lookup.
                        caches.add(new HostEntry(ttlHostPair[0], System.currentTimeMillis(), Long.valueOf(ttlHostPair[1].trim()) * 1000L));
                    }
                } else if (IpUtils.isIpAddress(each)) {
                    caches.add(new HostEntry(each, System.currentTimeMillis(), ttlSeconds * 1000));
                }
            }
            // The new list replaces the old one entirely, even when every token was rejected and
            // the list is empty.
            hostCache.put(hostname, caches);
        }
    }
}
