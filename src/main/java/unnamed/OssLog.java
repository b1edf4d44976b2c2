/*
 * Writes messages at error level under a fixed tag, only while debugEnabled is set.
 */
package unnamed;

import android.util.Log;

public final class OssLog {

	public static boolean debugEnabled = false;

	public static void log(String content) {
		if (debugEnabled) {
			Log.e("OSS-Android-SDK", content);
		}
	}
}
