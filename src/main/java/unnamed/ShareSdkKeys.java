package unnamed;

/**
 * The share SDK keys that ShareManager hands to the SDKs: the WeChat app id, the QQ app id and the
 * Weibo app key.
 */
public class ShareSdkKeys {
    public String wechatAppId;
    public String qqAppId;
    public String weiboAppKey;

    public static ShareSdkKeys getInstance() {
        return ShareManager.config;
    }
}
