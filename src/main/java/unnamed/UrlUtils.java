/*
 * Wraps URL encoding and decoding with a named charset, returning an empty string when either
 * throws, e.g. for an unsupported charset name.
 */
package unnamed;

import java.net.URLDecoder;
import java.net.URLEncoder;

public abstract class UrlUtils {

	public static String urlEncode(String source, String encode) {
		String result = "";
		try {
			result = URLEncoder.encode(source, encode);
		} catch (Exception ignored) {}
		return result;
	}

	public static String urlDecode(String encoded, String encode) {
		String result = "";
		try {
			result = URLDecoder.decode(encoded, encode);
		} catch (Exception ignored) {}
		return result;
	}

	public static boolean isHttpUrl(String url) {
		return url.startsWith("http://")
			|| url.startsWith("https://");
	}

}
