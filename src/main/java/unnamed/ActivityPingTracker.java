/*
 * Sends a ping request to the server when any activity except the welcome screen comes to the
 * foreground, but only for a logged-in user with a nonzero id, after at least a minute since the
 * previous qualifying foreground entry, and while the network is connected.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.zebripoetry.activity.portal.WelcomeActivity;
import com.vallenix.android.zebripoetry.api.portal.PlanetApi;
import com.vallenix.android.zebripoetry.data.User;

public final class ActivityPingTracker extends ForegroundTracker
{
    @Override
    public final void onEnterForeground(final Activity activity) {
        super.onEnterForeground(activity);
        if (!(activity instanceof WelcomeActivity)) {
            final User loginUser = UserManager.getInstance().getLoginUser();
            int id;
            // A missing user maps to id 0, which the check below treats the same as being logged
            // out.
            if (loginUser == null) {
                id = 0;
            }
            else {
                id = loginUser.getId();
            }
            if (id != 0) {
                final AppHelper appHelper = AppHelper.getInstance();
                final long currentTimeMillis = System.currentTimeMillis();
                final boolean exceeded = TimeUtils.isDifferenceExceeded(appHelper.lastSyncTime, currentTimeMillis, 60000L);
                // The timestamp is stored before the network check, so an entry while offline
                // still restarts the one-minute (60000 ms) window.
                appHelper.lastSyncTime = currentTimeMillis;
                if (exceeded && DeviceUtils2.isNetworkConnected()) {
                    PlanetApi.buildPingCall().enqueue((ModuleHost) null, new ApiCallback());
                }
            }
        }
    }
}
