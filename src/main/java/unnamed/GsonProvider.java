/*
 * Lazily builds one shared pretty-printing Gson with double-checked locking; volatile lets a
 * thread that sees a non-null field also see the fully built object.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Gson助手类 */
public class GsonProvider {

	private static volatile Gson gson;
	private static final GsonBuilder gsonBuilder = new GsonBuilder();

	public static Gson getGson() {
		if (gson != null) return gson;
		else {
			synchronized (GsonProvider.class) {
				if (gson == null) {
					gson = gsonBuilder
						.setPrettyPrinting()
						.create();
				}
			}
		}
		return gson;
	}

}
