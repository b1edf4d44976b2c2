package unnamed;

/**
 * What the app supplies to the share module: the SDK keys and the app name.
 */
public interface ShareConfigProvider {
    boolean isTestEnvironment();

    String getWechatAppId();

    String getQqAppId();

    String getWeiboAppKey();

    String getAppName();
}
