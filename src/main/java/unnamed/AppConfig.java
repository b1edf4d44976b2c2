package unnamed;

/**
 * The share SDK keys that ShareManager hands to the SDKs: the WeChat app id, the QQ app id and the
 * Weibo app key.
 */
public class AppConfig {
    public String appId;
    public String qqAppId;
    public String shareUrl;

    public static AppConfig getInstance() {
        return ShareManager.config;
    }
}
