/*
 * Compares dotted version strings numerically, ignoring everything from the first hyphen, and
 * returns -1, 0 or 1.
 */
package unnamed;

public final class VersionComparator
{
    public static int compareVersions(final String version1, final String version2, final boolean majorMinorOnly) {
        final String suffixRegex = "-.*";
        final String replacement = "";
        final String trimmed1 = version1.replaceAll(suffixRegex, replacement);
        final String trimmed2 = version2.replaceAll(suffixRegex, replacement);
        final String[] parts1 = trimmed1.split("\\.");
        final String[] parts2 = trimmed2.split("\\.");
        int count;
        // Only the parts that both versions have are compared, and with majorMinorOnly at most the
        // first two. A part that does not parse counts as 0.
        final int commonCount = count = Math.min(parts1.length, parts2.length);
        if (majorMinorOnly) {
            count = Math.min(commonCount, 2);
        }
        for (int i = 0; i < count; ++i) {
            final int number1 = NumberParser.parseIntOrDefault(parts1[i], 0);
            final int number2 = NumberParser.parseIntOrDefault(parts2[i], 0);
            if (number1 < number2) {
                return -1;
            }
            if (number1 > number2) {
                return 1;
            }
        }
        // When the compared parts are equal, the version with more parts is larger, e.g. "1.2" vs
        // "1.2.1" gives -1. With majorMinorOnly and at least two parts on each side, "1.2.9-beta"
        // vs "1.2.0" gives 0.
        if (majorMinorOnly && commonCount >= 2) {
            return 0;
        }
        if (parts1.length < parts2.length) {
            return -1;
        }
        if (parts1.length > parts2.length) {
            return 1;
        }
        return 0;
    }
}
