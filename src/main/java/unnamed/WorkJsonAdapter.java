/*
 * Gson adapter for the abstract Work type. Deserializing reads the numeric "type" field and parses
 * the element as RecitationWork for 1, PaintingWork for 2 or CalligraphyWork for 3. Serializing
 * passes the object back to the Gson context.
 */
package unnamed;

import com.vallenix.android.zebripoetry.community.data.CalligraphyWork;
import com.vallenix.android.zebripoetry.community.data.PaintingWork;
import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zebripoetry.community.data.Work;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class WorkJsonAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseWork(json);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize((Work) src);
    }

    // Picks the concrete Work subclass from the "type" field.
    private static Work parseWork(JsonElement json) throws JsonParseException {
        try {
            int type = json.getAsJsonObject().get("type").getAsInt();
            if (type == 1) {
                return JsonUtils.fromJson(json, RecitationWork.class);
            }
            if (type == 2) {
                return JsonUtils.fromJson(json, PaintingWork.class);
            }
            if (type == 3) {
                return JsonUtils.fromJson(json, CalligraphyWork.class);
            }
            // Any other type value gives null, not an error.
            return null;
        } catch (Throwable th) {
            throw new JsonParseException(th);
        }
    }
}
