/*
 * Static helpers for device and app facts: the first non-loopback IP address, the Wi-Fi MAC
 * address, and a vendor string from the app's manifest meta-data. Application info and vendor are
 * cached in static fields. A failed application-info lookup leaves null and is retried on the next
 * call. The vendor, however, caches "" in that case and does not retry.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public abstract class DeviceUtils extends DeviceUtils2 {

    public static String getIpAddress() {
        try {
            // Returns on the first non-loopback address found, walking interfaces and then their
            // addresses in the order the platform lists them.
            for (Enumeration namesEn = NetworkInterface.getNetworkInterfaces();
                    namesEn.hasMoreElements(); ) {
                NetworkInterface nif = (NetworkInterface) namesEn.nextElement();
                for (Enumeration addrsEn = nif.getInetAddresses(); addrsEn.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) addrsEn.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // 第一个非回环地址，可能是 IPv6
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // ignored
        }
        // An empty string means no non-loopback address was found, or reading the interfaces threw
        // SocketException.
        return "";
    }

    public static String getMacAddress() {
        WifiManager wifiManager = (WifiManager) AppUtils.getAppContext()
                .getSystemService(Context.WIFI_SERVICE);
        // Connection info is read on every call; nothing is cached here.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    private static ApplicationInfo appInfo;

    /**
     * Returns null when the package lookup fails; the exception is only logged.
     */
    private static ApplicationInfo getApplicationInfo() {
        if (appInfo == null) {
            try {
                PackageManager packageManager = AppUtils.getAppContext().getPackageManager();
                appInfo = packageManager.getApplicationInfo(
                        AppUtils.getAppContext().getPackageName(),
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.logException("DeviceUtils", "", e);
            }
        }
        return appInfo;
    }

    /**
     * Vendor tag from the application meta-data.
     */
    private static String vendor;

    /**
     * @return vendor tag from the application meta-data, or "" if there is none.
     */
    public static String getVendor() {
        // Once set, the value is returned without another lookup; this includes the empty string
        // when the info or the meta-data bundle is missing.
        if (vendor == null) {
            Bundle bundle = getApplicationInfo() != null ?
                    getApplicationInfo().metaData : null;
            vendor = bundle != null ? bundle.getString("vendor", "") : "";
        }
        return vendor;
    }
}
