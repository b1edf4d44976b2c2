/*
 * Cookie store for the HTTP clients that keeps cookies in memory, grouped by domain, and mirrors
 * them into the cookie preference table. Each domain row holds a comma-joined list of cookie keys
 * of the form name;domain. Each key has its own "cookie_"-prefixed row holding a hex string of a
 * serialized SerializableCookie. The constructor rebuilds the map from those rows, and add and
 * remove update the map and the table in one commit. The CookieStore methods are synchronized on
 * the instance.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vallenix.android.common.network.http.SerializableCookie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link java.net.CookieStore CookieStore} that persists cookies in a preference table,
 * stored as hex-encoded serialized cookies.
 */
public class PersistentCookieStore implements CookieStore {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile PersistentCookieStore instance;

    public static PersistentCookieStore getInstance() {
        if (instance == null) {
            synchronized (PersistentCookieStore.class) {
                if (instance == null) {
                    instance = new PersistentCookieStore();
                }
            }
        }

        return instance;
    }

    // domain -> (cookie key -> cookie)
    private final HashMap<String, ConcurrentHashMap<String, HttpCookie>> cookieMap;

    /**
     * The table is looked up through the database singleton on every call rather than held in a
     * field.
     */
    private static PrefTable getPrefs() {
        return CookieDatabase.getInstance().getTable(CookieDatabase.table.tableName, PrefTable.class);
    }

    public PersistentCookieStore() {
        cookieMap = new HashMap<String, ConcurrentHashMap<String, HttpCookie>>();

        // Rows whose key starts with "cookie_" hold serialized cookies. Every other non-null row
        // is read as a domain index, e.g. a row for domain d with value "sid;d,lang;d".
        for (KeyValue kv : getPrefs().getAll()) {
            if (kv.value != null && !kv.key.startsWith("cookie_")) {
                new StringBuilder("key: ").append(kv.key).append(" value: ").append(kv.value);
                LogUtils.buildTag("PersistentCookieStore");
                String[] keyJoined = TextUtils.split(kv.value, ",");
                for (String key : keyJoined) {
                    String cookieStored = getPrefs().getString("cookie_" + key, null);
                    LogUtils.buildTag("PersistentCookieStore");
                    // Missing or undecodable cookie rows are skipped silently. A domain gets a map
                    // only once one of its cookies decodes. Expired cookies are loaded too, and
                    // get filters them out.
                    if (cookieStored != null) {
                        HttpCookie hc = deserialize(cookieStored);
                        if (hc != null) {
                            if (!cookieMap.containsKey(kv.key)) {
                                cookieMap.put(kv.key, new ConcurrentHashMap<>());
                            }
                            cookieMap.get(kv.key).put(key, hc);
                        }
                    }
                }
            }
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        new StringBuilder("add(), uri: ").append(uri.toString())
                .append(" expired: ").append(cookie.hasExpired())
                .append(" age: ").append(cookie.getMaxAge())
                .append(" name: ").append(cookie.getName());
        LogUtils.buildTag("PersistentCookieStore");
        // An expired cookie, such as one sent with Max-Age=0, deletes any stored copy instead of
        // being saved.
        if (!cookie.hasExpired()) {
            if (!cookieMap.containsKey(cookie.getDomain())) {
                cookieMap.put(cookie.getDomain(), new ConcurrentHashMap<>());
            }

            // uri plays no part in storage: the key and the group come from the cookie's own name
            // and domain, so adding the same name and domain again replaces the earlier cookie.
            String uriDomain = getCookieKey(cookie);
            cookieMap.get(cookie.getDomain()).put(uriDomain, cookie);

            // Both rows go in one commit: the domain's index is rewritten from the current key
            // set, and the cookie's own row is overwritten.
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(cookie.getDomain(),
                    TextUtils.join(",", cookieMap.get(cookie.getDomain()).keySet()));
            editor.putString("cookie_" + uriDomain,
                    serialize(new SerializableCookie(cookie)));
            editor.commit();
        } else {
            remove(uri, cookie);
        }
    }

    /**
     * For example, name sid and domain d give "sid;d". The path is not part of the key, so
     * same-named cookies on different paths of one domain replace each other.
     */
    private static String getCookieKey(HttpCookie cookie) {
        return cookie.getName() + ";" + cookie.getDomain();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        new StringBuilder("get(), uri: ").append(uri.toString());
        LogUtils.buildTag("PersistentCookieStore");
        ArrayList<HttpCookie> cookies = new ArrayList<>();
        for (String domain: cookieMap.keySet()) {
            // The host must equal the stored domain or be a subdomain of it; expired cookies are
            // skipped.
            if (hostMatches(uri.getHost(), domain)) {
                for (HttpCookie cookie : cookieMap.get(domain).values()) {
                    if (!cookie.hasExpired()) {
                        cookies.add(cookie);
                    }
                }
            }
        }
        return cookies;
    }

    /**
     * Matching ignores case and any leading dot on the domain. For example, host "api.b.test"
     * matches ".b.test" and "b.test", but "xb.test" does not match "b.test", because a dot must
     * come before the domain suffix. A null host or domain never matches.
     */
    private static boolean hostMatches(String host, String domain) {
        if (host == null || domain == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.US);
        String d = (domain.startsWith(".") ? domain.substring(1) : domain).toLowerCase(Locale.US);
        return h.equals(d) || h.endsWith("." + d);
    }

    @Override
    public synchronized boolean removeAll() {
        LogUtils.buildTag("PersistentCookieStore");
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.clear();
        editor.commit();
        cookieMap.clear();

        return true;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        new StringBuilder("remove(), uri: ").append(uri.toString());
        LogUtils.buildTag("PersistentCookieStore");
        boolean ret = false;
        String uriDomain = getCookieKey(cookie);
        if (cookieMap.containsKey(cookie.getDomain())) {
            if (cookieMap.get(cookie.getDomain()).containsKey(uriDomain)) {
                cookieMap.get(cookie.getDomain()).remove(uriDomain);

                SharedPreferences.Editor editor = getPrefs().edit();
                if (getPrefs().containsKey("cookie_" + uriDomain)) {
                    editor.remove("cookie_" + uriDomain);
                }
                // The domain index is rewritten even when it becomes empty. On the next load,
                // splitting that empty value yields no keys.
                editor.putString(cookie.getDomain(),
                        TextUtils.join(",", cookieMap.get(cookie.getDomain()).keySet()));
                editor.commit();

                ret = true;
            }
        }

        return ret;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        ArrayList<HttpCookie> ret = new ArrayList<>();
        for (String domainKey : cookieMap.keySet()) {
            ret.addAll(cookieMap.get(domainKey).values());
        }
        return ret;
    }

    @Override
    public synchronized List<URI> getURIs() {
        ArrayList<URI> ret = new ArrayList<>();
        for (String domainKey : cookieMap.keySet()) {
            try {
                // Domain keys are parsed as URIs as they are; a key that fails to parse is skipped
                // after its stack trace is printed.
                ret.add(new URI(domainKey));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Returns null if writing the object throws IOException.
     */
    private static String serialize(SerializableCookie serializableCookie) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        String ret = null;
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(serializableCookie);
            ret = toHex(outputStream.toByteArray());
        } catch (IOException e) {
            // ignore
        }

        return ret;
    }

    /**
     * Expects the even-length hex text written by toHex, two characters per byte, with either
     * letter case accepted. Returns null on IOException or ClassNotFoundException.
     */
    private static HttpCookie deserialize(String cookieString) {
        int len = cookieString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i+=2) {
            // For example, "3F" gives (3 << 4) + 15 = 63.
            data[i / 2] = (byte) ((Character.digit(cookieString.charAt(i), 16) << 4)
                    + Character.digit(cookieString.charAt(i + 1), 16));
        }

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        HttpCookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableCookie)objectInputStream.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException e) {
            // ignore
        }
        return cookie;
    }

    /**
     * Two uppercase hex digits per byte, e.g. byte 10 gives "0A" and byte -1 gives "FF".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // Masking maps the signed byte into 0..255, so -1 becomes 255 rather than a negative
            // int; values below 16 then need the padding zero.
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }

        return sb.toString().toUpperCase(Locale.US);
    }
}
