package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vallenix.android.zebripoetry.web.GeneralShareWebAppActivity;

/**
 * Screen openings shared by every Navigator.
 */
public abstract class BaseNavigator {

    public static void openPage(Context context, Class<? extends Activity> pageClass) {
        context.startActivity(new Intent(context, pageClass));
    }

    /**
     * Opens the url in the app's web page screen.
     */
    public static void openWebUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, GeneralShareWebAppActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Hands the url to the system (browser).
     */
    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A download link goes to the system, which downloads it.
     */
    public static void openDownload(Context context, String url) {
        openBrowser(context, url);
    }
}
