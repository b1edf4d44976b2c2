/*
 * The start's and the account's endpoints of the backend stand-in: trial registration, SMS code, login, profiles,
 * gallery images, the version check, ping and the HTTP-DNS lookup (the message notification is CommunityEndpoints').
 * "The current user" is the account of the last login or trial registration: the conan/planet/gallery endpoints
 * of every area act for it (the app's session cookie is only sent back to the ape host).
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StartEndpoints {
    static final String APE = "api1.test.example";
    static final String CONAN = "backend.staging.example";
    static final String PLANET = "planet1.test.example";
    static final String GALLERY = "gallery1.test.example";
    /** The HTTP-DNS service's key and cipher, as the app's DnsConfig holds them. */
    private static final String DNS_KEY = "YOUR_KEY";
    private static final String DNS_CIPHER = "DES/ECB/PKCS5Padding";

    /** A registered account, in the JSON form of the app's User. */
    public static final class Account {
        public int id;
        public String identity;
        public long createdTime;
        transient boolean trial;
        transient long udid;
        transient String session;
    }

    /** A profile, in the JSON form of the app's Profile. */
    public static final class Profile {
        public int userId;
        public String name;
        public String avatarId;
    }

    /** The release the version check reports, in the JSON form of the app's VersionInfo. */
    public static final class Release {
        public String currentVersion;
        public String minVersion;
        public boolean supported;
        public String changeLog;
        public String url;
    }

    public final Map<Integer, Account> accounts = new ConcurrentHashMap<>();
    public final Map<Integer, Profile> profiles = new ConcurrentHashMap<>();
    /** Uploaded gallery images by id. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** The user id of every ping received. */
    public final List<Integer> pings = new CopyOnWriteArrayList<>();
    /** How many SMS codes were sent. */
    public volatile int smsSent;
    /** What GET apps/latest answers (null: 404). */
    public volatile Release release;
    private volatile int currentUserId = -1;
    private int nextId = 1001;

    public StartEndpoints(StandInServer server) {
        server.route("POST", APE, "/accounts/android/trial/register", r -> {
            if (!r.form().containsKey("deviceToken")) {
                return Response.status(400);
            }
            return signIn(newAccount(true, 0));
        });
        server.route("POST", APE, "/verifier/android/sms", r -> {
            if (!r.form().containsKey("phone")) {
                return Response.status(400);
            }
            smsSent++;
            return Response.status(200);
        });
        server.route("POST", APE, "/accounts/android/login", r -> {
            Map<String, String> form = r.form();
            String udid = r.query.get("UDID");
            if (udid == null || !form.containsKey("phone") || !form.containsKey("verification")) {
                return Response.status(400);
            }
            // phone and code travel RSA-encrypted with a key the stand-in does not hold: the account is the UDID's
            for (Account a : accounts.values()) {
                if (!a.trial && a.udid == Long.parseLong(udid)) {
                    return signIn(a);
                }
            }
            return signIn(newAccount(false, Long.parseLong(udid)));
        });
        server.route("POST", APE, "/accounts/android/logout", r -> {
            currentUserId = -1;
            return Response.status(200);
        });
        server.route("GET", CONAN, "/ape-zebritz/android/profiles", r -> {
            Profile p = profiles.get(currentUserId);
            return p == null ? Response.status(404) : Response.json(p);
        });
        server.route("PUT", CONAN, "/ape-zebritz/android/profiles", r -> {
            JsonObject body = r.json().getAsJsonObject();
            if (currentUserId < 0 || !body.has("name")) {
                return Response.status(400);
            }
            Profile p = new Profile();
            p.userId = currentUserId;
            p.name = body.get("name").getAsString();
            p.avatarId = body.has("avatarId") ? body.get("avatarId").getAsString() : null;
            profiles.put(currentUserId, p);
            return Response.status(200);
        });
        server.route("POST", GALLERY, "/android/ape/images", r -> {
            byte[] image = r.parts().get("image");
            if (image == null || image.length == 0) {
                return Response.status(400);
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            images.put(id, image);
            JsonObject meta = new JsonObject();
            meta.addProperty("imageId", id);
            return Response.json(meta);
        });
        server.route("GET", null, "/android/ape/images/([^/]+)", r -> {
            byte[] image = images.get(r.group(1));
            return image == null ? Response.status(404) : Response.bytes(image, imageType(image));
        });
        server.route("GET", PLANET, "/apps/latest", r -> release == null ? Response.status(404) : Response.json(release));
        server.route("POST", PLANET, "/ping", r -> {
            pings.add(currentUserId);
            return Response.status(200);
        });
        // HTTP-DNS: dn is the asked host encrypted and hex-encoded; the answer "ip,ttl" goes back the same way
        server.route("GET", "119.29.29.29", "/d", r -> {
            String host = new String(cipher(Cipher.DECRYPT_MODE, hex(r.query.get("dn"))), StandardCharsets.UTF_8);
            if (!host.endsWith(".example")) {
                return Response.status(404);
            }
            byte[] answer = cipher(Cipher.ENCRYPT_MODE, "127.0.0.1,600".getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte b : answer) {
                s.append(String.format("%02x", b));
            }
            return Response.bytes(s.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
        });
    }

    /** The user of the last login or trial registration, or null when logged out. */
    public Account currentUser() {
        return accounts.get(currentUserId);
    }

    public int currentUserId() {
        return currentUserId;
    }

    /** The profile of that user, or null. */
    public Profile profile(int userId) {
        return profiles.get(userId);
    }

    /** Sets what the version check answers. */
    public void publish(String version, String minVersion, String changeLog, String url) {
        Release r = new Release();
        r.currentVersion = version;
        r.minVersion = minVersion;
        r.supported = true;
        r.changeLog = changeLog;
        r.url = url;
        release = r;
    }

    public List<Account> trialAccounts() {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.trial) {
                list.add(a);
            }
        }
        return list;
    }

    private synchronized Account newAccount(boolean trial, long udid) {
        Account a = new Account();
        a.id = nextId++;
        a.identity = (trial ? "trial-" : "user-") + a.id;
        a.createdTime = System.currentTimeMillis();
        a.trial = trial;
        a.udid = udid;
        accounts.put(a.id, a);
        return a;
    }

    private Response signIn(Account a) {
        currentUserId = a.id;
        a.session = UUID.randomUUID().toString();
        return Response.json(a).header("Set-Cookie", "sid=" + a.session + "; Path=/");
    }

    private static byte[] cipher(int mode, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance(DNS_CIPHER);
        c.init(mode, new SecretKeySpec(DNS_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
        return c.doFinal(data);
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static String imageType(byte[] image) {
        return image.length > 3 && image[1] == 'P' && image[2] == 'N' ? "image/png" : "image/jpeg";
    }
}
