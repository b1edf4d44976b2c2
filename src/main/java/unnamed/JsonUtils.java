/*
 * Wraps Gson behind static helpers. One lazily built Gson reads JSON into objects, lists and maps,
 * and another writes objects, lists and arrays; a shared JsonParser turns text into a JsonObject.
 * Both Gson instances come from builders made in the static block and are created on first use
 * under the class lock. registerTypeAdapter adds a deserializer and rebuilds the reading Gson at
 * once, so reads after it use the adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zensazo.android.common.json.IJsonable;

import java.util.List;
import java.util.Map;

public class JsonUtils {

    /**
     * Only the deserialize builder takes adapters, through registerTypeAdapter; the serialize
     * builder stays at Gson defaults.
     */
    private static final GsonBuilder deserializeBuilder;
    private static final GsonBuilder serializeBuilder;

    /**
     * volatile, so a Gson built under the lock is seen fully by threads that read it without
     * locking.
     */
    private static volatile Gson deserializeGson = null;
    private static volatile Gson serializeGson = null;


    private static final JsonParser parser;


    public static <T extends IJsonable> T fromJson(String json, Class<T> classOfT) {
        return getDeserializeGson().fromJson(json, classOfT);
    }

    public static <T extends IJsonable> T fromJson(JsonElement json, Class<T> classOfT) {
        return getDeserializeGson().fromJson(json, classOfT);
    }

    public static <T extends IJsonable> String toJson(T json) {
        return getSerializeGson().toJson(json);
    }


    /**
     * The TypeToken keeps the list's element type, which erasure would drop, so elements come back
     * as T rather than as Gson's default maps.
     */
    public static <T> List<T> fromJsonList(String json, TypeToken<List<T>> typeToken) {
        return getDeserializeGson().fromJson(json, typeToken.getType());
    }

    public static <T> String toJsonList(List<T> list, TypeToken<List<T>> typeToken) {
        return getSerializeGson().toJson(list, typeToken.getType());
    }

    public static <K, V> Map<K,V> fromJsonMap(String json, TypeToken<Map<K,V>> typeToken) {
        return getDeserializeGson().fromJson(json, typeToken.getType());
    }

    public static JsonObject parseObject(String json) {
        // getAsJsonObject throws IllegalStateException when the text parses to an array or a
        // primitive.
        return parser.parse(json).getAsJsonObject();
    }


    public static <T> String toJsonArray(T[] list) {
        return getSerializeGson().toJson(list);
    }


    private static Gson getSerializeGson() {
        if (serializeGson == null) {
            synchronized (JsonUtils.class) {
                if (serializeGson == null) {
                    serializeGson = serializeBuilder.create();
                }
            }
        }
        return serializeGson;
    }

    private static Gson getDeserializeGson() {
        if (deserializeGson == null) {
            synchronized (JsonUtils.class) {
                if (deserializeGson == null) {
                    deserializeGson = deserializeBuilder.create();
                }
            }
        }
        return deserializeGson;
    }


    static {
        deserializeBuilder = new GsonBuilder();
        serializeBuilder = new GsonBuilder();

        parser = new JsonParser();
    }

    public static <T> void registerTypeAdapter(Class<T> type, JsonDeserializer<T> typeAdapter) {
        synchronized (JsonUtils.class) {
            deserializeBuilder.registerTypeAdapter(type, typeAdapter);
            deserializeGson = deserializeBuilder.create();
        }
    }
}
