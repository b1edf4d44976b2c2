/*
 * Stores one JSON object under the "nologin.switch" preference key and reads a salt value from it.
 * setNoLoginSwitch writes the object, or removes the key for null. getNoLoginSwitch parses it
 * back, returning null when the key is missing or the text fails to parse.
 */
package unnamed;

import com.google.gson.JsonObject;

public class NoLoginConfig {

    public static JsonObject getNoLoginSwitch() {
        JsonObject config = null;
        String content = VersionManager.getPrefs().getString(NO_LOGIN_SWITCH_KEY, (String) null);
        if (content != null) {
            try {
                config = JsonUtils.parseObject(content);
            } catch (Exception e) {
            }
        }
        return config;
    }

    public static void setNoLoginSwitch(JsonObject config) {
        if (config == null) {
            VersionManager.getPrefs().edit().remove(NO_LOGIN_SWITCH_KEY).commit();
        } else {
            VersionManager.getPrefs().edit().putString(NO_LOGIN_SWITCH_KEY, config.toString()).commit();
        }
    }

    public static String getSalt() {
        // Falls back to the literal "salt" when there is no config, no salt key, or a value that
        // cannot be read as a string.
        String result = "salt";
        JsonObject config = getNoLoginSwitch();
        if (config != null) {
            try {
                if(config.has("salt")) {
                    return config.get("salt").getAsString();
                }
            } catch (Exception e) {
                LogUtils.logException(NoLoginConfig.class, "", e);
            }
        }
        return result;
    }

    private static final String NO_LOGIN_SWITCH_KEY = "nologin.switch";
}
