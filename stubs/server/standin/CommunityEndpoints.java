/*
 * The community's endpoints of the backend stand-in (host conan, /conan-poetry-community/android/ and
 * /conan-banner/android/) and the OSS upload path (the STS token on host ke, PUT/GET of objects on the storage hosts).
 * Works, likes, comments and messages are held in memory and every answer is computed from them: a work posted by a
 * user is in the latest feed and on the user's page; a like or a comment on another user's work becomes that user's
 * unread message; the selected feed holds the works an editor picked (select); the own page also lists the user's
 * recitation reports (held by PoetryEndpoints) that are not posted yet. The acting user is StartEndpoints' current user;
 * post/like/comment also take a user id, so a test can act as another user.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CommunityEndpoints {
    public static final String CONAN = "backend.staging.example";
    public static final String KE = "api-test.example";
    public static final String IMAGE_HOST = "image-storage-test.example";
    public static final String AUDIO_HOST = "audio-storage-test.example";
    private static final String C = "/conan-poetry-community/android/";
    private static final int LIKE = 1;
    private static final int COMMENT = 2;

    private final StandInServer server;
    /** id -> work ({id, profile, poetryId, work, description, createdTime}); counts and "liked" are computed. */
    private final Map<Long, JsonObject> feeds = new LinkedHashMap<>();
    /** The ids of the works an editor picked for the selected feed. */
    private final Set<Long> selected = new HashSet<>();
    /** feed id -> liker's user id -> like ({id, profile, createdTime}). */
    private final Map<Long, Map<Integer, JsonObject>> likes = new LinkedHashMap<>();
    /** id -> comment ({id, feedId, profile, content, createdTime}). */
    private final Map<Long, JsonObject> comments = new LinkedHashMap<>();
    /** Messages ({id, userId (recipient), replyUserProfile, feed, content, createdTime, read}). */
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    /** Users whose works and comments are refused (403), and words that make a text refused (400). */
    public final Set<Integer> blacklist = new HashSet<>();
    public final Set<String> forbiddenWords = new HashSet<>();
    /** While set, the storage refuses writes (503). */
    public volatile boolean storageDown;
    /** Uploaded objects by "host/key". */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private long nextId = 1;
    private long lastTime;

    public CommunityEndpoints(StandInServer server) {
        this.server = server;
        server.route("POST", CONAN, C + "feeds", r -> Response.status(postFeed(current(), r.json().getAsJsonObject())));
        server.route("DELETE", CONAN, C + "feeds/(\\d+)", r -> deleteFeed(current(), id(r)));
        server.route("GET", CONAN, C + "feeds/selected", r -> page(feeds(true, 0), r));
        server.route("GET", CONAN, C + "feeds/latest", r -> page(feeds(false, 0), r));
        server.route("GET", CONAN, C + "feeds/recitation-work/selected",
                r -> Response.json(views(feeds(true, Integer.parseInt(r.query.get("poetryId"))))));
        server.route("GET", CONAN, C + "feeds/(\\d+)/comments", r -> commentInfo(id(r), r));
        server.route("POST", CONAN, C + "comments", r -> {
            JsonObject body = r.json().getAsJsonObject();
            return Response.status(postComment(current(), body.get("feedId").getAsLong(), body.get("content").getAsString()));
        });
        server.route("DELETE", CONAN, C + "comments/(\\d+)", r -> deleteComment(current(), id(r)));
        server.route("POST", CONAN, C + "feeds/(\\d+)/like", r -> like(current(), id(r), true));
        server.route("DELETE", CONAN, C + "feeds/(\\d+)/unlike", r -> like(current(), id(r), false));
        server.route("GET", CONAN, C + "feeds/(\\d+)/like", r -> likeInfo(id(r), r));
        server.route("GET", CONAN, C + "users/(\\d+)/user-info", r -> userInfo((int) id(r)));
        server.route("GET", CONAN, C + "users/(\\d+)/feeds", r -> userFeeds((int) id(r), r));
        server.route("GET", CONAN, C + "messages/notification", r -> notification(current()));
        server.route("GET", CONAN, C + "messages", r -> listMessages(current(), r));
        server.route("GET", CONAN, "/conan-banner/android/banners", r -> listBanners());
        server.route("GET", KE, "/vallenix-oss-server/api/sts", this::sts);
        for (String host : new String[] {IMAGE_HOST, AUDIO_HOST}) {
            server.route("PUT", host, "/(.+)", r -> {
                if (storageDown) {
                    return Response.status(503);
                }
                objects.put(host + "/" + r.group(1), r.body);
                // The ETag here is the hex form of Java's Arrays.hashCode of the body, in lower
                // case. Real OSS gives the upper-case hex MD5 of the content for a simple PUT, so
                // a client that checks the ETag against an MD5 of what it sent would not match
                // this stub.
                return Response.status(200).header("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(r.body))
                        + "\"").header("x-oss-request-id", String.valueOf(next()));
            });
            server.route("GET", host, "/(.+)", r -> {
                byte[] data = objects.get(host + "/" + r.group(1));
                return data == null ? Response.status(404) : Response.bytes(data, type(r.group(1)));
            });
        }
    }

    // ---- what tests and other areas use

    /** Posts a work as that user (the body in the app's Feed JSON form); answers the stored work, or null if refused. */
    public synchronized JsonObject post(int userId, JsonObject body) {
        return postFeed(userId, body) == 200 ? posted : null;
    }

    /** An editor picks the work for the selected feed. */
    public synchronized void select(long feedId) {
        selected.add(feedId);
    }

    /** Likes (or unlikes) the work as that user. */
    public synchronized void like(int userId, long feedId) {
        like(userId, feedId, true);
    }

    /** Comments on the work as that user; answers the comment, or null if refused. */
    public synchronized JsonObject comment(int userId, long feedId, String content) {
        return postComment(userId, feedId, content) == 200 ? posted : null;
    }

    private synchronized int postComment(int userId, long feedId, String content) {
        JsonObject feed = feeds.get(feedId);
        if (userId < 0 || feed == null) {
            return feed == null ? 404 : 401;
        }
        if (blacklist.contains(userId)) {
            return 403;
        }
        if (forbidden(content)) {
            return 400;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", next());
        c.addProperty("feedId", feedId);
        c.add("profile", profile(userId));
        c.addProperty("content", content);
        c.addProperty("createdTime", time());
        comments.put(c.get("id").getAsLong(), c);
        JsonObject message = message(userId, feed, COMMENT);
        if (message != null) {
            message.getAsJsonObject("content").addProperty("comment", content);
        }
        posted = c;
        return 200;
    }

    public synchronized void addBanner(int id, String imageUrl, long endTime) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("imageUrl", imageUrl);
        b.addProperty("endTime", endTime);
        banners.add(b);
    }

    /** The works as the app sees them (newest first), for checks. */
    public synchronized List<JsonObject> feeds() {
        return views(feeds(false, 0));
    }

    public synchronized List<JsonObject> comments(long feedId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (c.get("feedId").getAsLong() == feedId) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized List<JsonObject> messages(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("userId").getAsInt() == userId) {
                list.add(m);
            }
        }
        return list;
    }

    /** An uploaded (or put) object on a storage host. */
    public byte[] object(String host, String key) {
        return objects.get(host + "/" + key);
    }

    public void putObject(String host, String key, byte[] data) {
        objects.put(host + "/" + key, data);
    }

    // ---- the routes

    /** The work or comment stored last. */
    private JsonObject posted;

    private int current() {
        StartEndpoints start = server.endpoints(StartEndpoints.class);
        return start == null ? -1 : start.currentUserId();
    }

    private static long id(Request r) {
        return Long.parseLong(r.group(1));
    }

    private synchronized long next() {
        return nextId++;
    }

    /** Strictly increasing times, so that cursor paging is exact. */
    private synchronized long time() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private boolean forbidden(String text) {
        for (String word : forbiddenWords) {
            if (text != null && text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject profile(int userId) {
        StartEndpoints start = server.endpoints(StartEndpoints.class);
        StartEndpoints.Profile p = start == null ? null : start.profile(userId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        if (p != null) {
            o.addProperty("name", p.name);
            o.addProperty("avatarId", p.avatarId);
        }
        return o;
    }

    private synchronized int postFeed(int userId, JsonObject body) {
        if (userId < 0) {
            return 401;
        }
        JsonElement work = body.get("work");
        if (work == null || !work.isJsonObject() || !work.getAsJsonObject().has("type")) {
            return 400;
        }
        if (blacklist.contains(userId)) {
            return 403;
        }
        String description = body.has("description") && !body.get("description").isJsonNull()
                ? body.get("description").getAsString() : "";
        if (forbidden(description)) {
            return 400;
        }
        JsonObject feed = new JsonObject();
        feed.addProperty("id", next());
        feed.add("profile", profile(userId));
        feed.addProperty("poetryId", body.has("poetryId") ? body.get("poetryId").getAsInt() : 0);
        feed.add("work", work.deepCopy());
        feed.addProperty("description", description);
        feed.addProperty("createdTime", time());
        feeds.put(feed.get("id").getAsLong(), feed);
        posted = feed;
        return 200;
    }

    private synchronized Response deleteFeed(int userId, long feedId) {
        JsonObject feed = feeds.get(feedId);
        if (feed == null) {
            return Response.status(404);
        }
        if (author(feed) != userId) {
            return Response.status(403);
        }
        feeds.remove(feedId);
        selected.remove(feedId);
        likes.remove(feedId);
        comments.values().removeIf(c -> c.get("feedId").getAsLong() == feedId);
        return Response.status(200);
    }

    private static int author(JsonObject feed) {
        return feed.getAsJsonObject("profile").get("userId").getAsInt();
    }

    /** The posted works, newest first: all, or the selected ones (of one poem's recitations if poetryId > 0). */
    private synchronized List<JsonObject> feeds(boolean selectedOnly, int poetryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : feeds.values()) {
            if (selectedOnly && !selected.contains(f.get("id").getAsLong())) {
                continue;
            }
            if (poetryId > 0 && (f.get("poetryId").getAsInt() != poetryId
                    || f.getAsJsonObject("work").get("type").getAsInt() != 1)) {
                continue;
            }
            list.add(f);
        }
        list.sort(NEWEST_FIRST);
        return list;
    }

    private static final Comparator<JsonObject> NEWEST_FIRST = (a, b) -> {
        int c = Long.compare(b.get("createdTime").getAsLong(), a.get("createdTime").getAsLong());
        return c != 0 ? c : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong());
    };

    /** The items after the cursor (time, id) of a newest-first list, at most limit of them. */
    private static List<JsonObject> after(List<JsonObject> list, long cursorTime, long cursorId, int limit) {
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject o : list) {
            long t = o.get("createdTime").getAsLong();
            long id = o.get("id").getAsLong();
            if (cursorTime == 0 && cursorId == 0 || t < cursorTime || t == cursorTime && id < cursorId) {
                if (page.size() == limit) {
                    break;
                }
                page.add(o);
            }
        }
        return page;
    }

    private static long query(Request r, String name) {
        String v = r.query.get(name);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    private static int limit(Request r) {
        long limit = query(r, "limit");
        return limit > 0 ? (int) limit : 15;
    }

    private synchronized Response page(List<JsonObject> list, Request r) {
        return Response.json(views(after(list, query(r, "cursorTime"), query(r, "cursorId"), limit(r))));
    }

    private List<JsonObject> views(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list) {
            out.add(view(f));
        }
        return out;
    }

    /** The work as the current user sees it: with its counts and whether that user liked it. */
    private synchronized JsonObject view(JsonObject feed) {
        JsonObject v = feed.deepCopy();
        long id = feed.get("id").getAsLong();
        Map<Integer, JsonObject> l = likes.get(id);
        v.addProperty("likeCount", l == null ? 0 : l.size());
        v.addProperty("liked", l != null && l.containsKey(current()));
        v.addProperty("commentCount", comments(id).size());
        return v;
    }

    private synchronized Response like(int userId, long feedId, boolean like) {
        JsonObject feed = feeds.get(feedId);
        if (feed == null) {
            return Response.status(404);
        }
        if (userId < 0) {
            return Response.status(401);
        }
        Map<Integer, JsonObject> l = likes.computeIfAbsent(feedId, k -> new LinkedHashMap<>());
        if (like && !l.containsKey(userId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", next());
            o.add("profile", profile(userId));
            o.addProperty("createdTime", time());
            l.put(userId, o);
            message(userId, feed, LIKE);
        } else if (!like) {
            l.remove(userId);
        }
        return Response.status(200);
    }

    /** A message of that kind from the user to the work's author (none to oneself). */
    private JsonObject message(int fromUserId, JsonObject feed, int type) {
        if (author(feed) == fromUserId) {
            return null;
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", next());
        m.addProperty("userId", author(feed));
        m.add("replyUserProfile", profile(fromUserId));
        m.addProperty("feedId", feed.get("id").getAsLong());
        JsonObject content = new JsonObject();
        content.addProperty("type", type);
        m.add("content", content);
        m.addProperty("createdTime", time());
        m.addProperty("read", false);
        messages.add(m);
        return m;
    }

    private synchronized Response commentInfo(long feedId, Request r) {
        if (!feeds.containsKey(feedId)) {
            return Response.status(404);
        }
        List<JsonObject> list = comments(feedId);
        list.sort(NEWEST_FIRST);
        JsonObject info = new JsonObject();
        info.addProperty("count", list.size());
        info.add("commentList", array(after(list, query(r, "cursorTime"), query(r, "cursorId"), limit(r))));
        return Response.json(info);
    }

    private synchronized Response deleteComment(int userId, long commentId) {
        JsonObject c = comments.get(commentId);
        if (c == null) {
            return Response.status(404);
        }
        JsonObject feed = feeds.get(c.get("feedId").getAsLong());
        if (c.getAsJsonObject("profile").get("userId").getAsInt() != userId && (feed == null || author(feed) != userId)) {
            return Response.status(403);
        }
        comments.remove(commentId);
        return Response.status(200);
    }

    private synchronized Response likeInfo(long feedId, Request r) {
        if (!feeds.containsKey(feedId)) {
            return Response.status(404);
        }
        List<JsonObject> list = new ArrayList<>(likes.getOrDefault(feedId, new LinkedHashMap<>()).values());
        list.sort(NEWEST_FIRST);
        JsonObject info = new JsonObject();
        info.addProperty("count", list.size());
        info.add("likeList", array(after(list, query(r, "cursorTime"), query(r, "cursorId"), limit(r))));
        return Response.json(info);
    }

    private synchronized Response userInfo(int userId) {
        int feedCount = 0;
        int likeCount = 0;
        for (JsonObject f : feeds.values()) {
            if (author(f) == userId) {
                feedCount++;
                Map<Integer, JsonObject> l = likes.get(f.get("id").getAsLong());
                likeCount += l == null ? 0 : l.size();
            }
        }
        JsonObject info = new JsonObject();
        info.add("profile", profile(userId));
        info.addProperty("feedCount", feedCount);
        info.addProperty("likeCount", likeCount);
        return Response.json(info);
    }

    /** The user's works, newest first; on the own page merged with the reports not posted yet (own report cursor). */
    private synchronized Response userFeeds(int userId, Request r) {
        List<JsonObject> posted = new ArrayList<>();
        Set<Integer> postedReports = new HashSet<>();
        for (JsonObject f : feeds.values()) {
            JsonObject work = f.getAsJsonObject("work");
            if (work.get("type").getAsInt() == 1 && work.has("reportId")) {
                postedReports.add(work.get("reportId").getAsInt());
            }
            if (author(f) == userId) {
                posted.add(f);
            }
        }
        posted.sort(NEWEST_FIRST);
        int limit = limit(r);
        List<JsonObject> page = new ArrayList<>(after(posted, query(r, "cursorTime"), query(r, "cursorId"), limit));
        if (userId == current()) {
            List<JsonObject> unposted = new ArrayList<>();
            for (JsonObject report : reports(userId)) {
                if (!postedReports.contains(report.get("id").getAsInt())) {
                    unposted.add(unposted(userId, report));
                }
            }
            unposted.sort(NEWEST_FIRST);
            page.addAll(after(unposted, query(r, "cursorReportTime"), query(r, "cursorReportId"), limit));
            page.sort(NEWEST_FIRST);
            page = new ArrayList<>(page.subList(0, Math.min(limit, page.size())));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : page) {
            out.add(f.has("unposted") ? f : view(f));
        }
        return Response.json(out);
    }

    /** A report not posted yet, as the own page shows it: a recitation work with the report's id and time. */
    private JsonObject unposted(int userId, JsonObject report) {
        JsonObject work = new JsonObject();
        work.addProperty("type", 1);
        work.add("audioUrl", report.get("audioUrl"));
        work.addProperty("reportId", report.get("id").getAsInt());
        work.addProperty("score", (int) report.get("score").getAsDouble());
        JsonObject f = new JsonObject();
        f.addProperty("id", report.get("id").getAsLong());
        f.add("profile", profile(userId));
        f.add("poetryId", report.get("poetryId"));
        f.add("work", work);
        f.addProperty("createdTime", report.get("createdTime").getAsLong());
        f.addProperty("unposted", true);
        return f;
    }

    /** The user's recitation reports, held by the poetry endpoints. */
    private List<JsonObject> reports(int userId) {
        PoetryEndpoints poetry = server.endpoints(PoetryEndpoints.class);
        return poetry == null ? new ArrayList<>() : poetry.reportsOf(userId);
    }

    private synchronized Response notification(int userId) {
        List<JsonObject> unread = new ArrayList<>();
        for (JsonObject m : messages(userId)) {
            if (!m.get("read").getAsBoolean()) {
                unread.add(m);
            }
        }
        unread.sort(NEWEST_FIRST);
        JsonObject n = new JsonObject();
        n.addProperty("messageCount", unread.size());
        if (!unread.isEmpty()) {
            n.add("latestMessage", messageView(unread.get(0)));
        }
        return Response.json(n);
    }

    /** The user's messages, newest first: the unread ones, or all with readIncluded; those listed become read. */
    private synchronized Response listMessages(int userId, Request r) {
        boolean readIncluded = Boolean.parseBoolean(r.query.get("readIncluded"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages(userId)) {
            if (readIncluded || !m.get("read").getAsBoolean()) {
                list.add(m);
            }
        }
        list.sort(NEWEST_FIRST);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : after(list, query(r, "cursorTime"), query(r, "cursorId"), limit(r))) {
            out.add(messageView(m));
            m.addProperty("read", true);
        }
        return Response.json(out);
    }

    private JsonObject messageView(JsonObject m) {
        JsonObject v = new JsonObject();
        for (String key : new String[] {"id", "replyUserProfile", "content", "createdTime"}) {
            v.add(key, m.get(key));
        }
        JsonObject feed = feeds.get(m.get("feedId").getAsLong());
        if (feed != null) {
            v.add("feed", view(feed));
        }
        return v;
    }

    private synchronized Response listBanners() {
        return Response.json(banners);
    }

    private Response sts(Request r) {
        String bucket = r.query.get("bucket");
        String host = "conan-poetry-image-test".equals(bucket) ? IMAGE_HOST
                : "conan-poetry-audio-test".equals(bucket) ? AUDIO_HOST : null;
        if (host == null || r.query.get("key") == null) {
            return Response.status(404);
        }
        JsonObject token = new JsonObject();
        token.addProperty("accessId", "STS.standin");
        token.addProperty("accessSecret", "secret-" + next());
        token.addProperty("securityToken", "token-" + next());
        token.addProperty("host", "oss." + host);
        token.addProperty("cdn", host);
        token.addProperty("expiredTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        return Response.json(token);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /**
     * The stub sends back a content type guessed from the key's ending: .png gives image/png, .aac
     * gives audio/aac, and any other key, such as "a/b.mp3", gives image/jpeg. The Content-Type
     * sent with the PUT is ignored. Real OSS stores the Content-Type given at upload and answers
     * GET with that.
     */
    private static String type(String key) {
        return key.endsWith(".png") ? "image/png" : key.endsWith(".aac") ? "audio/aac" : "image/jpeg";
    }
}
