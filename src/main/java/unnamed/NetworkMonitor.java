package unnamed;

/**
 * Network state, and the timing record of each legacy request (handed to the network handler).
 */
public final class NetworkMonitor {
    private static NetworkMonitor instance;

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    public boolean isNetworkAvailable() {
        return DeviceUtils2.isNetworkConnected();
    }

    public void record(int responseCode, Throwable e, RequestMeta meta, long requestTimestamp) {
        if (BaseNetworkHandler.instance != null) {
            BaseNetworkHandler.instance.logRequestTime(responseCode, e, meta, requestTimestamp);
        }
    }
}
