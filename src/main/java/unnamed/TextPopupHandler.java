/*
 * Lets the text popup of a UbbView close on touch. A tap while the popup is in SHOW resets all
 * popups, a page change clears it for the view that owns the selection, and a long press that is
 * not genuine also resets everything. It never claims a hit in onHitTest and counts as active only
 * while the popup shows. The constructor is private, so install is how one is created and
 * registered with the view's controller.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.zensazo.android.common.ubb.popup.UbbPopupHandlerPool;
import com.zensazo.android.common.ubb.popup.UbbTextHandler.TextHandlerState;
import com.zensazo.android.common.ubb.view.UbbView;

/**
 * 文本弹窗的触屏处理
 */
public final class TextPopupHandler extends UbbTouchHandler
{
    private TextPopupHandler(@Nullable UbbView view)
    {
        super(view);
    }

    @Override
    public final int getPriority()
    {
        // 100, above the 10 and 0 returned by the cloze and highlight handlers.
        return 100;
    }

    @Override
    public final boolean onHitTest(MotionEvent event, @Nullable UbbPosition up)
    {
        return false;
    }

    @Override
    public final boolean onTouchCancel()
    {
        return false;
    }

    @Override
    public final boolean onTap(float x, float baseline)
    {
        boolean result = false;
        if (UbbPopupHandlerPool.getTextHandler(getContext()).state == TextHandlerState.SHOW)
        {
            PopupHandlerUtils.resetAll();
            // True only when a showing popup was dismissed.
            result = true;
        }
        return result;
    }

    @Override
    public final boolean isActive()
    {
        return UbbPopupHandlerPool.getTextHandler(getContext()).state == TextHandlerState.SHOW;
    }

    @Override
    public final boolean isSelecting()
    {
        return false;
    }

    @Override
    public final void onDragMove(float touchX, float touchY)
    {
        // 无
    }

    @Override
    public final void onPageChanged(int pageIndex)
    {
        UbbView view = getView();
        if (SelectionChecker.getInstance().isCurrentView(view) &&
                UbbPopupHandlerPool.getTextHandler(getContext()) != null)
        {
            // 翻页时清除
            UbbPopupHandlerPool.getTextHandler(getContext()).clear();
        }
    }

    @Override
    public final void onContentUpdated(LayoutNode rootNode)
    {
        // 无
    }

    @Override
    public final void onBlocksAllocated(int startBlock, int count)
    {
        // Only the start block is passed on, and count is not used.
        UbbPopupHandlerPool.getTextHandler(getContext()).setStartBlock(startBlock);
    }

    @Override
    public final void onBlockClear(int block)
    {
        // 无
    }

    @Override
    public final void onLongPress(float touchX, float baseline, boolean genuine)
    {
        // 松手时不是长按才会收起
        if (!genuine)
        {
            PopupHandlerUtils.resetAll();
        }
    }

    //////////

    public static void install(@NonNull UbbView view)
    {
        // Builds the handler for this view and adds it to the view's controller.
        view.getUbbController().addHandler(new TextPopupHandler(view));
    }
}
