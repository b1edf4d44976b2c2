/*
 * Provides a lazily built singleton event logger that carries a set of activity classes, plus a
 * static helper that logs web events.
 */
package unnamed;

import com.vallenix.android.zebripoetry.activity.portal.EditProfileActivity;
import com.vallenix.android.zebripoetry.activity.portal.LoginActivity;
import com.vallenix.android.zebripoetry.frog.data.WebFrogData;

import java.util.HashSet;
import java.util.Set;

public class EventTracker extends FrogEventLogger {
    private static volatile EventTracker instance;

    private EventTracker() {}

    public static EventTracker getInstance() {
        if (EventTracker.instance == null) {
            synchronized (EventTracker.class) {
                if (EventTracker.instance == null) {
                    EventTracker tracker = new EventTracker();
                    tracker.guardedActivities = new HashSet<>();
                    tracker.guardedActivities.add(LoginActivity.class);
                    tracker.guardedActivities.add(EditProfileActivity.class);
                    // The set is filled before the volatile field is written, so any thread that
                    // sees the instance also sees both classes in it.
                    EventTracker.instance = tracker;
                }
            }
        }

        return EventTracker.instance;
    }

    public static void logWebEvent(String page, String event) {
        // Blank event names are dropped; all others are logged with the fixed "/event" and
        // "webview" values.
        if (StringUtils.isNotBlank(event)) {
            new WebFrogData(page, "/event", "webview", event).log();
        }
    }

    public Set<Class<?>> guardedActivities;
}
