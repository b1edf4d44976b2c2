/*
 * Abstract base for touch handlers that each serve one UbbView. It keeps the view, exposes it and
 * its Context, and declares the callbacks each handler implements: priority, hit testing, taps,
 * long presses, drags, cancel, active and selecting state, and content, page and data-block
 * changes. The subclasses reach popups and layout through getView and getContext inside these
 * callbacks.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.zensazo.android.common.ubb.view.UbbView;

/**
 * 绑定到单个UbbView的触屏处理器
 */
public abstract class UbbTouchHandler
{
    /**
     * Set once by the constructor, and both getView and getContext read it.
     */
    protected UbbView view;

    public UbbTouchHandler(@NonNull UbbView view)
    {
        this.view = view;
    }

    public final UbbView getView()
    {
        return this.view;
    }

    protected final Context getContext()
    {
        return this.view.getContext();
    }

    /** 触屏信号分发的优先级 */
    protected abstract int getPriority();

    /** 命中测试 */
    protected abstract boolean onHitTest(MotionEvent event, @Nullable UbbPosition position);

    /** 完整的click动作 */
    protected abstract boolean onTap(float touchX, float touchY);

    /** 是否处于激活状态 */
    protected abstract boolean isActive();

    /** 点击中断 */
    protected abstract boolean onTouchCancel();

    /** 长按 */
    protected abstract void onLongPress(float touchX, float baseline, boolean genuine);

    /** 是否处于选择状态 */
    protected abstract boolean isSelecting();

    /** 拖动手柄 */
    protected abstract void onDragMove(float touchX, float touchY);

    /** 布局数据块发生改变 */
    protected abstract void onContentUpdated(LayoutNode rootNode);

    /** 页面切换 */
    protected abstract void onPageChanged(int query);

    /** 分配数据块 */
    protected abstract void onBlocksAllocated(int startBlock, int count);

    /** 清除数据块 */
    protected abstract void onBlockClear(int block);
}
