/*
 * Shows a toast with the given text and duration, and does nothing when the context is null.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {

	public static void show2(Context context, CharSequence toastText, int duration) {
		if (context != null) {
			Toast.makeText(context, toastText, duration).show();
		}
	}
}
