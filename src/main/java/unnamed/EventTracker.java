package unnamed;

import com.vallenix.android.zebripoetry.activity.portal.EditProfileActivity;
import com.vallenix.android.zebripoetry.activity.portal.LoginActivity;
import com.vallenix.android.zebripoetry.frog.data.WebFrogData;

import java.util.HashSet;
import java.util.Set;

/**
 * Singleton logger. guardedActivities is filled once, when the instance is first created, with the
 * login and profile editing activities.
 */
public class EventTracker extends FrogLogger2 {
    private static EventTracker instance;

    private EventTracker() {}

    public static EventTracker getInstance() {
        if (EventTracker.instance == null) {
            synchronized (EventTracker.class) {
                if (EventTracker.instance == null) {
                    EventTracker.instance = new EventTracker();
                    EventTracker.instance.guardedActivities = new HashSet<>();
                    EventTracker.instance.guardedActivities.add(LoginActivity.class);
                    EventTracker.instance.guardedActivities.add(EditProfileActivity.class);
                }
            }
        }

        return EventTracker.instance;
    }

    public static void logWebEvent(String page, String event) {
        // Null or blank events are dropped without logging anything.
        if (StringUtils.isNotBlank(event)) {
            new WebFrogData(page, "/event", "webview", event).log();
        }
    }

    public Set<Class<?>> guardedActivities;
}
