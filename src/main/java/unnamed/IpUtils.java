/*
 * Tells whether a string is a dotted IPv4 address.
 */
package unnamed;

import java.util.regex.Pattern;

public final class IpUtils {
    private static final Pattern ipv4Pattern = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    public static boolean isIpAddress(String str) {
        return str != null && ipv4Pattern.matcher(str).matches();
    }
}
