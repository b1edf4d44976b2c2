/*
 * Callback base with empty defaults for cancel, result and error, so subclasses such as
 * BitmapCallback override only what they need.
 */
package unnamed;

import android.support.annotation.Nullable;

/**
 * 结果回调
 */
public abstract class ResultCallback<Result> implements TaskCallback<Result, Throwable> {

    /**
     * 请求被取消时，回调此方法。
     */
    public void onCancel() {
    }

    /**
     * 请求处理成功时，回调此方法。可在此方法中执行请求成功的逻辑。
     *
     * @param result
     *         Result
     */
    public void onResult(@Nullable Result result) {
    }

    @Override
    public void onError(@Nullable Throwable e) {
    }

}
