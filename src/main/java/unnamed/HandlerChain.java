/*
 * Keeps an ordered list of UrlRouter objects, each added at most once, and reports whether any of
 * them matches a URL with optional arguments. Routers are asked in the order they were added and
 * the search stops at the first match; an empty chain matches nothing.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

/**
 * @描 述 处理url请求的处理器链
 */

public class HandlerChain<T> {

    // region 字段
    private List<UrlRouter<T>> handlers;

    // endregion

    // region 生命周期

    public HandlerChain() {
        this.handlers = new LinkedList<>();
    }

    // endregion

    /**
     * 暴露给外部的用于判断Router是否能处理给定的url
     */
    public final boolean handles(@NonNull String url, @Nullable T arguments) {
        for (UrlRouter<T> urlRouter : this.handlers) {
            if (urlRouter.match(url, arguments)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same search, but one router is skipped by identity, so a router can ask whether some other
     * member of its chain would take the URL.
     */
    public boolean handlesExcept(@NonNull String url,
                                 @Nullable T arguments, @NonNull UrlRouter<T> except) {
        for (UrlRouter<T> urlRouter : this.handlers) {
            if (urlRouter == except) {
                continue;
            }

            if (urlRouter.match(url, arguments)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加处理器
     */
    @NonNull
    public final HandlerChain<T> addHandler(@NonNull UrlRouter<T> urlRouter) {
        // Duplicates are found by reference, not equals(); adding the same object twice leaves the
        // chain unchanged and skips the fallback assignment.
        for (UrlRouter<T> item : this.handlers) {
            if (item == urlRouter) {
                return this;
            }
        }
        urlRouter.fallback = this;
        this.handlers.add(urlRouter);
        return this;
    }

}
