/*
 * Gson deserializer that chooses the MessageContent subclass from the integer "type" field: 1
 * gives a like message, 2 a comment message, and any other value null. Errors of any kind,
 * including a missing "type" or a non-object element, are rethrown as JsonParseException.
 */
package unnamed;

import com.vallenix.android.zebripoetry.community.data.MessageContent;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public final class MessageContentDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return parseMessageContent(jsonElement);
    }

    private static MessageContent parseMessageContent(JsonElement jsonElement) throws JsonParseException {
        try {
            // A missing "type" makes get return null, and the resulting NullPointerException is
            // wrapped below.
            int asInt = jsonElement.getAsJsonObject().get("type").getAsInt();
            if (asInt == 1) {
                return JsonUtils.fromJson(jsonElement, MessageContent.LikeMessageContent.class);
            }
            return asInt == 2 ? JsonUtils.fromJson(jsonElement, MessageContent.CommentMessageContent.class) : null;
        } catch (Throwable th) {
            throw new JsonParseException(th);
        }
    }
}
