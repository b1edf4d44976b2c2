/*
 * Background task, started by YtkNetworkHandler on HTTP 406, that removes the stored
 * "version.info" preference with a synchronous commit. It then logs out through SessionManager,
 * using the activity that is current when the task runs.
 */
package unnamed;

import android.os.AsyncTask;

import com.zensazo.android.common.base.activity.YtkActivity;

final class ClearSessionTask extends AsyncTask {
    final AppHelper appHelper;

    ClearSessionTask(AppHelper appHelper) {
        this.appHelper = appHelper;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        YtkActivity ytkActivity = appHelper.currentActivity;
        VersionManager.getInstance();
        PrefHelper.removeAndCommit(VersionManager.getPrefs(), "version.info");
        SessionManager.logout(ytkActivity);
        return null;
    }
}
