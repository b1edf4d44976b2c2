/*
 * Holds a login activity's countdown state: a handler and the seconds left, both unset (null and
 * 0) until assigned.
 */
package unnamed;

import android.os.Handler;

import com.vallenix.android.zebripoetry.activity.portal.LoginActivity;

public final class LoginCountdown {
    public Handler handler;
    public int remainingSeconds;
    final LoginActivity activity;

    public LoginCountdown(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
