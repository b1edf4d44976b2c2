package unnamed;

/**
 * 模块宿主
 */
public interface ModuleHost {

    /**
     * 活动状态
     */
    boolean isActive();

    /**
     * 注册模块
     */
    void registerModule(Class<? extends ApiErrorHandler> model);

    /**
     * 取消注册模块
     */
    void unregisterModule(Class<? extends ApiErrorHandler> model);

    /**
     * 获取宿主一次性空间
     */
    DisposableRegistry getDisposables();
}
