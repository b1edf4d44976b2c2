package unnamed;

import android.support.annotation.Nullable;

/**
 * 任务回调
 */
public interface TaskCallback<Result, T extends Throwable> {

    /**
     * 出错
     */
    void onError(@Nullable T t);

}
