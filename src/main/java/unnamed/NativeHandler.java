/*
 * A UrlRouter configured under the "native" rule, plus a static helper that launches two
 * activities from the application context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

/**
 * @描 述 以"native"规则配置的urlRouter
 */

public class NativeHandler<T> extends UrlRouter<T> {

    public NativeHandler() {
    }

    public NativeHandler(String rulePrefix) {
        super(rulePrefix);
    }

    /**
     * Returns this, so configuration can be chained after construction.
     */
    public final NativeHandler<T> withArguments(String[][] arguments) {
        configure("native", null, arguments);
        return this;
    }

    @SuppressLint("NewApi")
    public static void startBothActivities(Intent frontIntent, Intent backIntent) {
        Context context = AppUtils.getAppContext();

        // On the older path the activities start one at a time, front first; setFlags replaces any
        // flags backIntent already had with FLAG_ACTIVITY_NEW_TASK alone.
        if (SdkChecks.isBeforeHoneycomb()) {
            context.startActivity(frontIntent);
            backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(backIntent);
        } else {
            // startActivities builds a back stack from the array, so backIntent, last in the
            // array, ends up on top with frontIntent beneath it; any exception is swallowed.
            Intent[] intentArray = new Intent[]{frontIntent, backIntent};
            try {
                context.startActivities(intentArray);
            } catch (Exception exception) {
            }
        }
    }

}
