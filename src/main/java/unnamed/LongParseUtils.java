/*
 * Parses a string into a long through LongParser, returning 0 when parsing throws.
 */
package unnamed;

public abstract class LongParseUtils {

	public static long parseLongOrZero(String str) {
		long result = 0;
		try {
			result = LongParser.parse(str);
		} catch (Exception ignored) {}
		return result;
	}

}
