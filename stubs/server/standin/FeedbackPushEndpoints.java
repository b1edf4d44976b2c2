/*
 * The feedback, survey, push-device and message endpoints of the backend stand-in.
 * Feedback (host ape, /ape-kf/android/): topics with their order and comments held per user id of the path; a topic
 * and its order share one id; attachments are kept and served back under their contentUrl; a reply to a closed topic
 * answers 410. Survey (host planet): POST /nps keeps each score. Push (host ape): POST /android/push/devices keeps one
 * device per token; GET /android/messages/{id} answers the message of that id (messages are put in by addMessage, as
 * the push side would send them) and marks it read.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FeedbackPushEndpoints {
    public static final String APE = "api1.test.example";
    public static final String PLANET = "planet1.test.example";
    private static final String KF = "/ape-kf/android/";

    /** userId -> topic id -> topic ({id, orderId, description, updatedTime, hasNew}). */
    private final Map<Integer, Map<Long, JsonObject>> topics = new LinkedHashMap<>();
    /** topic id -> order ({id, title, details, comments}). */
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final List<Long> closed = new ArrayList<>();
    /** attachment name -> bytes; names are unique, as a real server's content urls are. */
    private final Map<String, byte[]> attachments = new LinkedHashMap<>();
    /** Every survey body received. */
    public final List<JsonObject> nps = new CopyOnWriteArrayList<>();
    /** token -> device ({id, token}). */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> messages = new LinkedHashMap<>();
    private long nextId = 1;

    public FeedbackPushEndpoints(StandInServer server) {
        server.route("GET", APE, KF + "users/(-?\\d+)/feedbacks", r -> listTopics(user(r)));
        server.route("POST", APE, KF + "users/(-?\\d+)/feedbacks", r -> createTopic(user(r), r.json().getAsJsonObject()));
        server.route("GET", APE, KF + "users/(-?\\d+)/feedbacks/(\\d+)", r -> order(user(r), Long.parseLong(r.group(2))));
        server.route("PUT", APE, KF + "users/(-?\\d+)/feedbacks/(\\d+)",
                r -> addComment(user(r), Long.parseLong(r.group(2)), r.json().getAsJsonObject()));
        server.route("POST", APE, KF + "attachments", this::upload);
        server.route("GET", APE, KF + "attachments/([-0-9a-f]+)", this::attachment);
        server.route("POST", PLANET, "/nps", this::survey);
        server.route("POST", APE, "/android/push/devices", this::registerDevice);
        server.route("GET", APE, "/android/messages/(\\d+)", r -> message(Integer.parseInt(r.group(1))));
    }

    private static int user(Request r) {
        return Integer.parseInt(r.group(1));
    }

    private synchronized Map<Long, JsonObject> topicsOf(int userId) {
        return topics.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private synchronized Response listTopics(int userId) {
        return Response.json(topics(userId));
    }

    private synchronized Response createTopic(int userId, JsonObject order) {
        long id = nextId++;
        JsonArray comments = new JsonArray();
        if (order.has("comments")) {
            for (JsonElement c : order.getAsJsonArray("comments")) {
                comments.add(comment(c.getAsJsonObject(), false));
            }
        }
        order.addProperty("id", id);
        order.add("comments", comments);
        orders.put(id, order);
        JsonObject topic = new JsonObject();
        topic.addProperty("id", id);
        topic.addProperty("orderId", id);
        topic.add("description", order.get("title"));
        topic.addProperty("updatedTime", System.currentTimeMillis());
        topic.addProperty("hasNew", false);
        topicsOf(userId).put(id, topic);
        return Response.json(topic);
    }

    private synchronized Response order(int userId, long topicId) {
        JsonObject topic = topicsOf(userId).get(topicId);
        if (topic == null) {
            return Response.status(404);
        }
        topic.addProperty("hasNew", false);
        return Response.json(orders.get(topicId));
    }

    private synchronized Response addComment(int userId, long topicId, JsonObject comment) {
        JsonObject topic = topicsOf(userId).get(topicId);
        if (topic == null) {
            return Response.status(404);
        }
        if (closed.contains(topicId)) {
            return Response.status(410);
        }
        append(topicId, comment(comment, false));
        return Response.json(orders.get(topicId));
    }

    private JsonObject comment(JsonObject comment, boolean kefu) {
        JsonObject user = new JsonObject();
        user.addProperty("kefu", kefu);
        comment.addProperty("id", nextId++);
        comment.addProperty("createdTime", System.currentTimeMillis());
        comment.add("user", user);
        return comment;
    }

    private void append(long topicId, JsonObject comment) {
        orders.get(topicId).getAsJsonArray("comments").add(comment);
        for (Map<Long, JsonObject> userTopics : topics.values()) {
            if (userTopics.containsKey(topicId)) {
                userTopics.get(topicId).add("updatedTime", comment.get("createdTime"));
            }
        }
    }

    private synchronized Response upload(Request r) {
        byte[] image = r.parts().get("attachment");
        if (image == null) {
            return Response.status(400);
        }
        String name = UUID.randomUUID().toString();
        attachments.put(name, image);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("contentUrl", "https://" + APE + KF + "attachments/" + name);
        return Response.json(attachment);
    }

    private synchronized Response attachment(Request r) {
        byte[] image = attachments.get(r.group(1));
        return image == null ? Response.status(404) : Response.bytes(image, "image/jpeg");
    }

    /** The bytes of an attachment by its contentUrl. */
    public synchronized byte[] attachment(String contentUrl) {
        return attachments.get(contentUrl.substring(contentUrl.lastIndexOf('/') + 1));
    }

    /** The support staff answer a topic: a kefu comment, and the topic marked as having news. */
    public synchronized void supportReply(long topicId, String content) {
        JsonObject comment = new JsonObject();
        comment.addProperty("content", content);
        append(topicId, comment(comment, true));
        for (Map<Long, JsonObject> userTopics : topics.values()) {
            if (userTopics.containsKey(topicId)) {
                userTopics.get(topicId).addProperty("hasNew", true);
            }
        }
    }

    /** The topic is closed: replies to it answer 410 from now on. */
    public synchronized void close(long topicId) {
        closed.add(topicId);
    }

    /** The topics of a user, newest first, as the list endpoint answers them. */
    public synchronized List<JsonObject> topics(int userId) {
        List<JsonObject> list = new ArrayList<>(topicsOf(userId).values());
        list.sort((a, b) -> Long.compare(b.get("updatedTime").getAsLong(), a.get("updatedTime").getAsLong()));
        return list;
    }

    /** The order (title, details, comments) of a topic. */
    public synchronized JsonObject orderOf(long topicId) {
        return orders.get(topicId);
    }

    private synchronized Response survey(Request r) {
        nps.add(r.json().getAsJsonObject());
        return Response.status(200);
    }

    private synchronized Response registerDevice(Request r) {
        String token = r.json().getAsJsonObject().get("token").getAsString();
        JsonObject device = devices.get(token);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", (int) nextId++);
            device.addProperty("token", token);
            devices.put(token, device);
        }
        return Response.json(device);
    }

    /** A message as the push side sends it to a user; returns its id. */
    public synchronized int addMessage(String title, String content) {
        int id = (int) nextId++;
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("status", 1);
        message.addProperty("timestamp", System.currentTimeMillis());
        messages.put(id, message);
        return id;
    }

    private synchronized Response message(int id) {
        JsonObject message = messages.get(id);
        if (message == null) {
            return Response.status(404);
        }
        JsonObject answer = message.deepCopy();
        message.addProperty("status", 0);
        return Response.json(answer);
    }
}
