/*
 * Handles taps, long presses and drags that select text or saved highlights in one UbbView,
 * driving the select popup fetched from UbbPopupHandlerPool for this context. onHitTest runs first
 * for each gesture: it notes whether the popup itself was hit, loads the paragraph's highlight
 * areas and records which area holds the touch, leaving its results in copyPopupShown and
 * highlightIndex. onTap and onLongPress read that state to close the popup, open the highlight
 * menu or start a copy selection, and onDragMove then moves a handle. suppressTap ties a genuine
 * long press to the tap that follows it. The page and block callbacks keep per-block data and
 * highlight drawing in step.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.MotionEvent;

import com.zensazo.android.common.ubb.data.annotation.HighlightArea;
import com.zensazo.android.common.ubb.data.annotation.HighlightAreas;
import com.zensazo.android.common.ubb.popup.UbbPopupHandlerPool;
import com.zensazo.android.common.ubb.popup.UbbSelectHandler;
import com.zensazo.android.common.ubb.popup.UbbSelectHandler.SelectHandlerState;
import com.zensazo.android.common.ubb.view.UbbView;
import com.zensazo.android.common.util.CharUtils;

import java.util.List;

public final class HighlightSelectHandler extends UbbTouchHandler
{
    /**
     * Set in onHitTest, read by onTap and isSelecting, and cleared by onTouchCancel.
     */
    private boolean copyPopupShown = false; // 本次手势点中了选择弹出块
    /**
     * Set from the genuine flag at the end of every onLongPress and reset to false at the end of
     * every onTap, so it affects at most the next tap.
     */
    private boolean suppressTap = false; // 为true, 表示Long press触发, 忽略Tap操作
    /**
     * -1 means no area, otherwise an index into highlightAreas. onHitTest resets it before each
     * search, and onTap and onLongPress read it.
     */
    private int highlightIndex = -1; // 本次手势点中了高亮的区域
    private long paragraphId; // 当前区域的内容id, 默认为0
    /**
     * Together with paragraphId, this keys the HighlightPrefs lookup in onHitTest and
     * onBlockClear.
     */
    private int paragraphIndex; // 当前内容相对业务的段落序号
    /**
     * Draws highlights for a page when onPageChanged calls it.
     */
    private HighlightRenderer drawer = new HighlightRenderer(this);

    /**
     * Reloaded from HighlightPrefs on each hit test that gets past the popup check and on every
     * onBlockClear. It is handed to the popup when the highlight menu or a copy selection opens.
     */
    public HighlightAreas highlightAreas; // 页面的高亮设置

    public HighlightSelectHandler(@NonNull UbbView view)
    {
        super(view);
    }

    /**
     * Returns the same pooled handler that the other methods fetch inline by this view's context.
     */
    public final UbbSelectHandler getPopupHandler()
    {
        return UbbPopupHandlerPool.getSelectHandler(getContext());
    }

    /** 触屏信号分发的优先级 */
    @Override
    public final int getPriority()
    {
        // 0, the lowest of the priorities used by the handlers here (10 for cloze blanks, 100 for
        // the text popup).
        return 0;
    }

    /** 命中测试 */
    @Override
    public final boolean onHitTest(MotionEvent event, @Nullable UbbPosition up)
    {
        // 找不到需要忽略点击事件
        boolean ignoreTap = false;

        // 更新是否点中了复制 : 单击空白处
        copyPopupShown = (SelectionChecker.getInstance().isCurrentView(getView()) &&
                UbbPopupHandlerPool.getSelectHandler(getContext()).isHit(up));
        // A popup hit is handled first: the popup closes and the highlight search is skipped, so
        // highlightIndex keeps whatever the last search left.
        if (copyPopupShown)
        {
            // 关闭复制框
            UbbPopupHandlerPool.getSelectHandler(getContext()).closePopup();
        }
        // 命中测试
        else if (!UbbPopupHandlerPool.getSelectHandler(getContext()).highlightDisabled
                && (highlightAreas = HighlightPrefs.getInstance().getHighlightAreas(
                        this.paragraphId, this.paragraphIndex)) != null)
        {
            // 重置
            highlightIndex = -1;
            // 判断选择的区域是否为已被选择过, 寻找高亮区域下标
            for (int index = 0; index < highlightAreas.getHighlightAreaList().size(); index++)
            {
                HighlightArea highlightArea = highlightAreas.get(index);

                // An area holds the touch when up is at or after the area's start position and the
                // area's end position is at or after up. Both ends count when they are the same
                // element, and a null position never matches.
                if (up != null
                        && (up.isAfter(highlightArea.getUpUbbPosition())
                        || up.isSameElement(highlightArea.getUpUbbPosition()))
                        && (highlightArea.getDownUbbPosition().isAfter(up)
                                || highlightArea.getDownUbbPosition().isSameElement(up)))
                {
                    // 已选择, 记录下点中的区域的下标
                    highlightIndex = index;
                    break;
                }
            }
            // No area is under the touch, so the hit test reports a miss even though
            // highlightAreas was loaded.
            if (highlightIndex == -1)
            {
                ignoreTap = true;
            }
        }
        else
        {
            // Highlighting is disabled or no areas are stored for this paragraph, so the index is
            // cleared and a miss is reported.
            highlightIndex = -1;
            ignoreTap = true;
        }
        // True means either the popup was hit or the touch lies inside a saved highlight.
        return !ignoreTap;
    }

    /** 点击中断 */
    @Override
    public final boolean onTouchCancel()
    {
        // 重置copy状态
        copyPopupShown = false;

        return false;
    }

    /** True表示Tap事件处理成功 */
    @Override
    public final boolean onTap(float touchX, float touchY)
    {
        // The branches are tried in order and at most one runs: close an open popup, react to a
        // popup hit, open the highlight menu, or clear blank selection in cloze mode.
        boolean result = false;

        // 关闭复制面板
        if (!copyPopupShown && !suppressTap && (UbbPopupHandlerPool.getSelectHandler(getContext()).state == SelectHandlerState.COPY
                || UbbPopupHandlerPool.getSelectHandler(getContext()).state == SelectHandlerState.HIGH_LIGHT))
        {
            // 释放一切选择相关的资源
            PopupHandlerUtils.resetAll();
            // A tap outside the popup while it is in COPY or HIGH_LIGHT dismisses it. The tap
            // right after a genuine long press is excluded, so the selection that press made
            // survives.
            result = true;
        }
        // 点中了复制面板
        else if (copyPopupShown)
        {
            // A tap on the popup itself switches it to COPY state.
            UbbPopupHandlerPool.getSelectHandler(getContext()).setState(SelectHandlerState.COPY);
            result = true;
        }
        // 已选择高亮区域, 弹出高亮操作面板
        else if (highlightIndex != -1 && UbbPopupHandlerPool.getSelectHandler(getContext()).state == SelectHandlerState.INIT)
        {
            // Runs only from INIT. The popup gets this view's areas, the chosen index and the
            // height above the wrapper. From getBaseXYAndInPanel it also gets base x
            // (first.first), base y (first.second) and the in-panel flag (second). This view then
            // becomes the current selection and hands over its scroll view.
            UbbPopupHandlerPool.getSelectHandler(getContext()).setState(SelectHandlerState.HIGH_LIGHT);
            UbbPopupHandlerPool.getSelectHandler(getContext()).highlightAreas = this.highlightAreas;
            UbbPopupHandlerPool.getSelectHandler(getContext()).selectHighlight(highlightIndex);
            Pair<Pair<Integer, Integer>, Boolean> baseXYAndInPanel = getView().getBaseXYAndInPanel();
            UbbPopupHandlerPool.getSelectHandler(getContext()).setAboveWrapperHeight(getView().getAboveWrapperHeight());
            UbbPopupHandlerPool.getSelectHandler(getContext()).setInPanel(baseXYAndInPanel.second);
            UbbPopupHandlerPool.getSelectHandler(getContext()).setBaseX(baseXYAndInPanel.first.first);
            UbbPopupHandlerPool.getSelectHandler(getContext()).setBaseY(baseXYAndInPanel.first.second);
            SelectionChecker.getInstance().select(getView());
            SelectionChecker.getInstance().scrollView = getView().getScrollView();
            result = true;
        }
        // clear all blanks
        else if (getView().clozeMode && !suppressTap)
        {
            // 通知外层清空所有空
            BridgeHub.getInstance().dispatch("cloze.blank.clear.select", null);
            // Like the first branch, this is skipped right after a genuine long press. It runs
            // after the bridge dispatch has told the outer layer to clear.
            BlankHighlighter.clear(getContext(), getView());
            result = true;
        }

        // 重置suppressTap状态
        suppressTap = false;

        // False when no branch matched, for example a tap outside any highlight outside cloze mode
        // while the popup is in INIT.
        return result;
    }

    //////////

    @Override
    public final boolean isActive()
    {
        // Active only while the popup is in INIT and no genuine long press is waiting for its tap.
        return !suppressTap && UbbPopupHandlerPool.getSelectHandler(getContext()).state == SelectHandlerState.INIT;
    }

    @Override
    public final boolean isSelecting()
    {
        // 选中了复制面板
        return copyPopupShown;
    }

    @Override
    public final void onDragMove(float touchX, float touchY)
    {
        // 处理拖动选择的情况
        UbbView paragraphView = getView();
        // A drag that locates no text position is ignored.
        UbbPosition up = paragraphView.getHelper().locate(touchX, touchY);
        if (up == null)
        {
            return;
        }
        TextLayoutLocator helper = paragraphView.getHelper();
        // The handle that stays put: while the up handle is selected the down position is fixed,
        // otherwise the up position is.
        UbbPosition fixPos = (UbbPopupHandlerPool.getSelectHandler(getContext()).state == SelectHandlerState.UP_SELECTED) ? UbbPopupHandlerPool
                .getSelectHandler(getContext()).getDownPosition() : UbbPopupHandlerPool.getSelectHandler(getContext()).getUpPosition();
        // This local shadows the field of the same name and holds the fixed position's paragraph.
        int paragraphIndex = fixPos.paragraphIndex;
        int commonSpaceBefore = 0; // 计算起点段落完全之前所有段落的段前距
        // Sums the top of each paragraph before the fixed one; tops 10, 0 and 6 with
        // paragraphIndex 3 give 16.
        for (int i = 0; i < paragraphIndex; i++)
        {
            commonSpaceBefore += helper.layoutSource.getParagraphView(i).getParagraph().top;
        }
        float currentSpaceBefore = fixPos.spaceBefore;
        // Lines of the fixed paragraph. If it has none, down stays null and the drag changes
        // nothing.
        List<GroupNode> groups = helper.layoutSource.getParagraphView(paragraphIndex).getParagraph().lines;

        UbbPosition down = null;
        if (!CollectionUtils.isEmpty(groups))
        {
            int lineIndex = fixPos.lineIndex;
            int commonCharOffset = 0; // 计算起点段落完全之前所有group的charCount
            // Adds up the charCount of each earlier line. Lines of 0, 12 and 25 characters with
            // lineIndex 3 give 37.
            for (int i = 0; i < lineIndex; i++)
            {
                commonCharOffset += groups.get(i).charCount;
            }

            float lineSpaceAfter = fixPos.spaceAfter; // 段后距
            GroupNode line = groups.get(lineIndex);

            // locateInLine receives the fixed position's line and spacing together with the
            // finger's x.
            down = helper.locateInLine(paragraphIndex, currentSpaceBefore, lineIndex, lineSpaceAfter,
                    commonSpaceBefore, commonCharOffset, line, touchX);
        }
        if (down != null)
        {
            // 选择上下标
            if (UbbPopupHandlerPool.getSelectHandler(getContext()).state == SelectHandlerState.UP_SELECTED)
            {
                // Moving the up handle zeroes wrapPadding on both positions, while moving the down
                // handle sets each to its own wrapLimit. Any other state updates no handle but
                // still redraws.
                up.wrapPadding = 0;
                down.wrapPadding = 0;
                UbbPopupHandlerPool.getSelectHandler(getContext()).updateUp(up, down);
            }
            else if (UbbPopupHandlerPool.getSelectHandler(getContext()).state == SelectHandlerState.DOWN_SELECTED)
            {
                up.wrapPadding = up.wrapLimit;
                down.wrapPadding = down.wrapLimit;
                UbbPopupHandlerPool.getSelectHandler(getContext()).updateDown(up, down);
            }

            // 重新绘制选择文本框覆盖的内容
            getView().redraw();
        }
    }

    @Override
    public final void onPageChanged(int query)
    {
        // query serves both as the paragraph index for getParagraphView and as the page number
        // passed to the popup.
        UbbParagraphView paragraphView = getView().getParagraphView(query);

        // 向选择框报页码
        if (SelectionChecker.getInstance().isCurrentView(getView()))
        {
            // Only the view that owns the current selection reports its canvas, but highlights are
            // rendered for the page either way.
            UbbPopupHandlerPool.getSelectHandler(getContext()).updatePage(paragraphView.getCanvas(), query);
        }
        drawer.renderPage(query);
    }

    @Override
    public final void onContentUpdated(LayoutNode rootNode)
    {
        // Only text-content updates count. An open COPY or HIGH_LIGHT popup is reset, and other
        // states are left alone.
        if (rootNode instanceof TextRenderable)
        {
            if (UbbPopupHandlerPool.getSelectHandler(getContext()).state == SelectHandlerState.COPY
                    || UbbPopupHandlerPool.getSelectHandler(getContext()).state == SelectHandlerState.HIGH_LIGHT)
            {
                PopupHandlerUtils.resetAll();
            }
        }
    }

    @Override
    public final void onBlocksAllocated(int startBlock, int count)
    {
        // Gives the popup a fresh array of count empty (null) slots and the first block's index.
        // onBlockClear later fills slot block.
        StringBuilder[] dataArray = new StringBuilder[count];
        UbbPopupHandlerPool.getSelectHandler(getContext()).setBlockData(dataArray);
        UbbPopupHandlerPool.getSelectHandler(getContext()).setStartBlock(startBlock);
    }

    @Override
    public final void onBlockClear(int block)
    {
        // block is used directly as the array index, so it must lie within 0..count-1 of the last
        // allocation. The highlight areas are reloaded after the slot is cleared.
        UbbPopupHandlerPool.getSelectHandler(getContext()).getBlockData()[block] = new StringBuilder();
        this.highlightAreas = HighlightPrefs.getInstance().getHighlightAreas(paragraphId, paragraphIndex);
    }

    @Override
    public final void onLongPress(float touchX, float baseline, boolean genuine)
    {
        // long press的坐标没有叠加lineheight, 这里补上
        float y = baseline - UbbView.getLineHeight(getView().getTextSize());
        UbbPosition up = getView().getHelper().locate(touchX, y);
        // No selection starts when nothing is located or the position ends a split character run.
        // suppressTap is still updated at the end either way.
        if (up != null && !up.isSplitEnd)
        {
            // Same popup setup as the highlight tap in onTap, but in COPY state.
            UbbPopupHandlerPool.getSelectHandler(getContext()).setState(SelectHandlerState.COPY);
            UbbPopupHandlerPool.getSelectHandler(getContext()).highlightAreas = this.highlightAreas;
            Pair<Pair<Integer, Integer>, Boolean> basePair = getView().getBaseXYAndInPanel();
            UbbPopupHandlerPool.getSelectHandler(getContext()).setAboveWrapperHeight(getView().getAboveWrapperHeight());
            UbbPopupHandlerPool.getSelectHandler(getContext()).setInPanel(basePair.second);
            UbbPopupHandlerPool.getSelectHandler(getContext()).setBaseX(basePair.first.first);
            UbbPopupHandlerPool.getSelectHandler(getContext()).setBaseY(basePair.first.second);
            SelectionChecker.getInstance().select(getView());
            SelectionChecker.getInstance().scrollView = getView().getScrollView();

            // highlightIndex still holds this gesture's hit-test result, and -1 means the press
            // was outside every saved highlight.
            if (highlightIndex == -1)
            {
                // 长按非高亮区域，选中拖框

                if (up.isSplitStart)
                {
                    // 分行连续的字符, 按字符修正上下标
                    TextBlock textBlock = (TextBlock) getView().getParagraphView(up.paragraphIndex)
                            .getParagraph().lines.get(up.lineIndex).children2.get(up.elementIndex);

                    CharSpan charSpan = textBlock.getSegment();

                    UbbSelectHandler popup = UbbPopupHandlerPool.getSelectHandler(getContext());

                    // selectAt(up) comes first, and the adjustments below then move the popup's up
                    // or down position.
                    popup.selectAt(up);

                    // blockIndex starts from up.marginRight and moves in step with textIndex in
                    // every adjustment below.
                    int blockIndex = up.marginRight;

                    float[] widths = charSpan.widths;

                    int textIndex = up.charOffset;

                    // The index into the shared chars array is the span start plus the offset
                    // inside the span.
                    int beginArrayIndex = charSpan.start + textIndex;

                    char selectedChar = charSpan.chars[beginArrayIndex];

                    // 长按选中空格
                    if (CharUtils.isSpace(selectedChar))
                    {
                        new StringBuilder("dealLongPress(), text: ")
                                .append(String.valueOf(charSpan.chars, charSpan.start, charSpan.length()))
                                .append(", size: ").append(textBlock.getUnits())
                                .append(" block index: ").append(blockIndex)
                                .append(" text index: ").append(textIndex);
                        LogUtils.buildTag(textBlock);

                        // Pressing a space widens the selection over the whole run of spaces. In a
                        // 5-unit block of a, space, space, space, b with textIndex 2, the backward
                        // loop stops at 1 and the forward loop at 3, shifting blockIndex by -1 and
                        // +1.
                        int initBlockIndex = blockIndex;
                        int initTextIndex = textIndex;

                        // 处理UP
                        for (; textIndex > 0; textIndex--)
                        {
                            char preSelectedChar = charSpan.chars[charSpan.start + textIndex - 1];
                            if (CharUtils.isSpace(preSelectedChar))
                            {
                                blockIndex--;
                            }
                            else
                            {
                                break;
                            }
                        }

                        new StringBuilder("dealLongPress(), start block: ").append(blockIndex)
                                .append(" start text: ").append(textIndex);
                        LogUtils.buildTag(textBlock);

                        // A handle is moved only when the run really extends past the pressed
                        // space.
                        if (textIndex != initTextIndex)
                        {
                            UbbTextMeasure.setCursorPosition(
                                    popup.getUpPosition(), textBlock,
                                    textIndex, widths, blockIndex);
                        }

                        // 处理DOWN
                        textIndex = initTextIndex;
                        blockIndex = initBlockIndex;
                        // Stops one unit before the last, so the down position never goes past
                        // units - 1.
                        for (; textIndex < textBlock.getUnits() - 1; textIndex++)
                        {
                            char preSelectedChar = charSpan.chars[charSpan.start + textIndex + 1];
                            if (CharUtils.isSpace(preSelectedChar))
                            {
                                blockIndex++;
                            }
                            else
                            {
                                break;
                            }
                        }
                        new StringBuilder("dealLongPress(), end block: ").append(blockIndex)
                                .append(" end text: ").append(textIndex);
                        LogUtils.buildTag(textBlock);
                        if (textIndex != initTextIndex)
                        {
                            UbbTextMeasure.setCursorPosition(
                                    popup.getDownPosition(), textBlock,
                                    textIndex, widths, blockIndex);
                        }
                    }
                    // 长按到非空格，矫正至按后两个
                    else if (textIndex + 2 < textBlock.getUnits())
                    {
                        // A non-space press with room after it moves only the down handle, two
                        // characters on. In a 10-unit block, a press at 3 ends at 5.
                        UbbTextMeasure.setCursorPosition(
                                popup.getDownPosition(), textBlock,
                                textIndex + 2, widths, blockIndex + 2);
                    }
                    // 长按到非空格，但倒数前两个, 矫正至按后一个
                    else if (textIndex + 1 < textBlock.getUnits())
                    {
                        // A press on the second-to-last unit selects one character on each side
                        // when one exists before it; 8 in 10 units spans 7 to 9.
                        if (textIndex - 1 >= 0)
                        {
                            UbbTextMeasure.setCursorPosition(
                                    popup.getUpPosition(), textBlock,
                                    textIndex - 1, widths, blockIndex - 1);
                            UbbTextMeasure.setCursorPosition(
                                    popup.getDownPosition(), textBlock,
                                    textIndex + 1, widths, blockIndex + 1);
                        }
                        else
                        {
                            UbbTextMeasure.setCursorPosition(
                                    popup.getDownPosition(), textBlock,
                                    textIndex + 1, widths, blockIndex + 1);
                        }
                    }
                    else if (textIndex - 2 >= 0)
                    {
                        // A press on the last unit moves the up handle back two, or back one if
                        // only one character precedes it. A one-unit block gets no adjustment.
                        UbbTextMeasure.setCursorPosition(
                                popup.getUpPosition(), textBlock,
                                textIndex - 2, widths, blockIndex - 2);
                    }
                    else if (textIndex - 1 >= 0)
                    {
                        UbbTextMeasure.setCursorPosition(
                                popup.getUpPosition(), textBlock,
                                textIndex - 1, widths, blockIndex - 1);
                    }

                    // Whichever branch ran, the up position gets zero wrapPadding and the down
                    // position its own wrapLimit.
                    popup.getUpPosition().wrapPadding = 0;
                    popup.getDownPosition().wrapPadding = popup.getDownPosition().wrapLimit;
                }
                else
                {
                    UbbPopupHandlerPool.getSelectHandler(getContext()).selectAt(up);

                    UbbPopupHandlerPool.getSelectHandler(getContext()).getUpPosition().wrapPadding = 0;
                    // Outside a split run, the down padding is taken from up.wrapLimit.
                    UbbPopupHandlerPool.getSelectHandler(getContext()).getDownPosition().wrapPadding = up.wrapLimit;
                }
            }
            else
            {
                // 长按高亮区域, 高亮复制
                UbbPopupHandlerPool.getSelectHandler(getContext()).selectHighlight(highlightIndex);
            }
            // 重新绘制选择文本框覆盖的内容
            getView().redraw();
        }

        // 记录suppressTap状态
        suppressTap = genuine;
    }
}
