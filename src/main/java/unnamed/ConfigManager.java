/*
 * Keeps JSON configuration blobs in the shared preferences, keyed by the string
 * ApeEnvironment.getSwitchUrl returns for a config type, and reads values out of the type 2 blob.
 * getConfig and saveConfig use the same key scheme, so a blob saved for a type is what getConfig
 * parses back for that type. getSalt and the switch checks fall back to defaults when the blob or
 * the key is absent.
 */
package unnamed;

import com.google.gson.JsonObject;

public class ConfigManager extends BaseManager {


    public static JsonObject getConfig(int configType) {
        String content = VersionManager.getPrefs().getString(ApeEnvironment.getSwitchUrl(configType), null);
        // A missing or blank entry yields null, so callers must check for null before reading
        // keys.
        if (StringUtils.isNotBlank(content)) {
            return JsonUtils.parseObject(content);
        }
        return null;
    }

    public static void saveConfig(JsonObject obj, int configType) {
        String content = obj.toString();
        PrefHelper.putStringAndCommit(VersionManager.getPrefs(), ApeEnvironment.getSwitchUrl(configType), content);
    }

    public static String getSalt() {
        String result = "salt";
        JsonObject config = getConfig(2);
        if (config != null) {
            try {
                if(config.has("salt")) {
                    return config.get("salt").getAsString();
                }
            } catch (Exception e) {
                LogUtils.logException(ConfigManager.class, "", e);
            }
        }
        return result;
    }

    public static boolean isGatedLaunchOn() {
        return isSwitchOn("gatedLaunch");
    }

    public static boolean isHttpDnsOn() {
        return isSwitchOn("httpDns");
    }

    private static boolean isSwitchOn(String key) {
        boolean result = false;
        JsonObject config = getConfig(2);
        if (config != null) {
            try {
                if(config.has(key)) {
                    String needComment = config.get(key).getAsString();
                    // Only the exact string "on" turns a switch on; "off", "ON" or a value whose
                    // getAsString throws all give false.
                    return "on".equals(needComment);
                }
            } catch (Exception e) {
                LogUtils.logException(ConfigManager.class, "", e);
            }
        }
        return result;
    }
}
