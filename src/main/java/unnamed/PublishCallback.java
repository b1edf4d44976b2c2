/*
 * Handles the result of posting a feed. On success it shows a toast, broadcasts
 * new.work.published, returns home and then forwards to the caller's callback. On error it
 * forwards first, then picks a message to show.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.network.exception.HttpStatusException;

final class PublishCallback extends ApiCallback {

    final YtkActivity activity;
    final ApiCallback callback;

    PublishCallback(YtkActivity activity, ApiCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onResult(@Nullable Object o) {
        Void n = (Void) o;
        super.onResult(n);
        ToastUtils.showResultToast("作品发布成功", true);
        activity.pageHelper.sendBroadcast("new.work.published", null);
        // 跳转回首页
        Navigator.openHome((Context) activity);
        callback.onResult(n);
    }

    @Override
    public final void onError(@Nullable Throwable th) {
        super.onError(th);
        callback.onError(th);
        // Status 403 shows the blacklist message and 400 shows the banned-words message. Other
        // statuses and non-HTTP errors fall through to the generic failure toast.
        if (th instanceof HttpStatusException) {
            HttpStatusException ex = (HttpStatusException) th;
            if (ex.getStatusCode() == 403) {
                ToastUtils.showResultToast("您被列入黑名单，无法发布作品", false);
                return;
            } else if (ex.getStatusCode() == 400) {
                ToastUtils.showResultToast("因包含违禁词，作品发表失败", false);
                return;
            }
        }
        ToastUtils.showResultToast("作品发布失败", false);
    }
}
