/*
 * Turns one JSON home promotion into an Anthology or an AnthologyCollection, chosen by its type
 * field, for Gson's deserialization.
 */
package unnamed;

import com.vallenix.android.zebripoetry.practice.data.Anthology;
import com.vallenix.android.zebripoetry.practice.data.AnthologyCollection;
import com.vallenix.android.zebripoetry.practice.data.HomePromotion;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public final class HomePromotionDeserializer implements JsonDeserializer {

	@Override
	public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
			throws JsonParseException {
		return parseHomePromotion(jsonElement);
	}

	private static HomePromotion parseHomePromotion(JsonElement json) throws JsonParseException {
		try {
			JsonObject jsonObject = json.getAsJsonObject();
			int type;
			// A type of 1 yields an Anthology and 2 an AnthologyCollection; any other value yields
			// null. A missing type field leads to a failure below.
			type = jsonObject.get("type").getAsInt();
			if (type == 1) {
				return JsonUtils.fromJson(json, Anthology.class);
			} else if (type == 2) {
				return JsonUtils.fromJson(json, AnthologyCollection.class);
			}
			return null;
		} catch (Throwable e) {
			throw new JsonParseException(e);
		}
	}

}
