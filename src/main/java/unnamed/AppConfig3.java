package unnamed;

/**
 * Every default is 0 or an empty string. Subclasses override only the values they supply.
 */
public abstract class AppConfig3 {
    public  int getAppId() {
        return 0;
    }

    public  int getVersionCode() {
        return 0;
    }

    public String getChannelName() {
        return "";
    }

    public String getUrl(String s) {
        return "";
    }

    public int getDeviceType() {
        return 0;
    }

    public String getUserToken() {
        return "";
    }
}
