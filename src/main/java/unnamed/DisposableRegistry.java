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
        Set<Disposable> snapshot = new HashSet<Disposable>(disposables);
        // The set is cleared before disposing; each disposable is disposed from a copy,
        // and a throw from one does not skip the rest.
        disposables.clear();
        for (Disposable disposable : snapshot) {
            try {
                disposable.dispose();
            } catch (Throwable e) {
                LogUtils.logException(this, "", e);
            }
        }
    }

}
