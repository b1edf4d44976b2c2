package unnamed;

/**
 * 一次性
 */
public interface Disposable {

    /**
     * 释放
     */
    boolean dispose();
}
