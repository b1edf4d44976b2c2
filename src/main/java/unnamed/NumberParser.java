/*
 * Parses numbers from strings with fallbacks: null, empty or whitespace-only input and any parse
 * exception yield the default, or 0 for floats.
 */
package unnamed;

public abstract class NumberParser {
	
	public static int parseIntOrDefault( final String str, final int def ) {
		if ( StringUtils.isBlank(str) ) return def;
		try {
			// parseInt does not trim, so " 5" passes the blank check and still falls back to def.
			return Integer.parseInt(str);
		} catch (Exception e) {
			return def;
		}
	}

	public static float parseFloatOrZero( final String str ) {
		float value = 0;
		if ( !StringUtils.isBlank(str) ) {
			try {
				value = Float.parseFloat( str );
			} catch (Exception e) {
				// ignore
			}
		}

		return value;
	}
}
