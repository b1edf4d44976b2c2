/*
 * Hook that decides for each touch event whether to intercept it; true means intercept.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * 判断是否拦截触摸事件.
 */
public abstract class TouchInterceptor {

    public abstract boolean interceptTouch(MotionEvent event);

}
