package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * 一次性登记
 */
public final class DisposableRegistry {

    /**
     * 一次性列表
     */
    private Set<Disposable> disposables;

    /**
     * A HashSet ignores duplicate adds, so each disposable appears once per disposeAll.
     */
    public DisposableRegistry() {
        disposables = new HashSet<Disposable>();
    }

    /**
     * 添加
     */
    public final synchronized void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 移除
     */
    public final synchronized void removeDisposable(Disposable disposable) {
        disposables.remove(disposable);
    }

    /**
     * 全部处置
     */
    public final synchronized void disposeAll() {
        LogUtils.buildTag(this);
        try {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
            // Clearing happens only after every dispose returns. If one throws, the rest are
            // skipped and the set keeps all entries.
            disposables.clear();
        } catch (Throwable e) {
            LogUtils.logException(this, "", e);
        }
    }

}
