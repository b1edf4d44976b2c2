/*
 * Tracks through activity lifecycle callbacks whether the app has a visible activity, and
 * broadcasts an intent on entering the foreground and on going to the background. The counters are
 * static, so every registered instance shares one state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static boolean inForeground = false;
    private static int resumeCount = 0, pauseCount = 0;
    private static int startCount = 0, stopCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeCount++;
        // For example, a first launch gives resume 1 > pause 0, so the app enters the foreground.
        // On a switch between activities the app is already in the foreground, so nothing is sent.
        if (!inForeground && resumeCount > pauseCount) {
            inForeground = true;
            onEnterForeground(activity);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        pauseCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stopCount++;
        // The background broadcast goes out only once every started activity has stopped. During a
        // switch the new activity starts before the old one stops, which keeps start above stop.
        if (inForeground && startCount <= stopCount) {
            inForeground = false;
            activity.sendBroadcast(new Intent("app.enter.background"));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void onEnterForeground(Activity activity) {
        activity.sendBroadcast(new Intent("app.enter.foreground"));
    }
}
