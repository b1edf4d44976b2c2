/*
 * Creates and hit-tests the input widgets that sit inside one UbbView for cloze questions: text
 * blanks, option blanks, formula blanks and groups of candidate views. layoutViews must run first.
 * It builds each widget hidden (GONE), adds it to the view and stores it in the public lists,
 * which measureBlankWidth, onHitTest and onTap then read by index or iterate. onHitTest records in
 * touchedBlank whether the gesture landed on a text blank, and onTap uses that flag to focus the
 * blank under the tap. Only a text-blank hit makes onHitTest return true, and most other callbacks
 * do nothing.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.zensazo.android.common.ubb.renderer.FormulaBlankView;
import com.zensazo.android.common.ubb.view.UbbView;

import java.util.ArrayList;
import java.util.List;

public class ClozeTouchHandler extends UbbTouchHandler
{
    /**
     * Text blanks in creation order, each one the focus-down target of the one before it. These
     * lists stay null until layoutViews runs, which is why the hit-test loops check for null.
     */
    public List<FillBlankView> blankViews;
    public List<ClozeBlankView> optionViews;
    public List<FormulaBlankView> formulaViews;
    /**
     * One BlankContainer per entry of groupSizeList. Left null when that list is null or empty.
     */
    public List<BlankContainer> blankGroups;

    /**
     * Reset to false at the start of every onHitTest, then read by onTap for the same gesture.
     */
    private boolean touchedBlank; // 本次手势单击了空
    /**
     * 4dp converted to pixels once, when the class loads. Each measured width adds it twice, once
     * per side.
     */
    public static final int blankMargin = ViewUtils.dpToPx(4.0f);

    public ClozeTouchHandler(@NonNull UbbView view)
    {
        super(view);
    }

    /** 为Ubb中的blank预先布局 */
    public final void layoutViews(int blankCount,
            int optionCount, int formulaCount, List<Integer> groupSizeList)
    {
        // One counter is shared by the blank, option, formula and candidate loops. Each loop
        // starts it again at 0.
        int i;

        // blank
        {
            blankViews = new ArrayList<>(blankCount);
            for (i = 0; i < blankCount; i++)
            {
                FillBlankView blankView = new FillBlankView(getContext());

                // 将上一个空的下一焦点指向当前空
                if (i > 0)
                {
                    // The text view's hashCode becomes its view id so the previous blank can name
                    // it as its focus-down target. The first blank keeps its default id because no
                    // blank points to it.
                    int id = blankView.getBlankText().hashCode();
                    blankView.getBlankText().setId(id);
                    blankViews.get(i - 1).getBlankText().setNextFocusDownId(id);
                }
                // 标记最后一个空
                if (i == blankCount - 1)
                {
                    // Only the final blank gets isAnswered set to true; with blankCount 3 that is
                    // index 2.
                    blankView.isAnswered = true;
                }
                // Every widget is created GONE and added to the view up front, so nothing shows
                // until its visibility changes.
                blankView.setVisibility(View.GONE);
                blankViews.add(blankView);
                getView().addView(blankView);
            }
        }

        // option
        {
            optionViews = new ArrayList<>(optionCount);
            for (i = 0; i < optionCount; i++)
            {
                ClozeBlankView optionView = new ClozeBlankView(getContext());
                optionView.setVisibility(View.GONE);
                optionViews.add(optionView);
                getView().addView(optionView);
            }
        }

        // formula
        {
            formulaViews = new ArrayList<>(formulaCount);
            for (i = 0; i < formulaCount; i++)
            {
                FormulaBlankView formulaView = new FormulaBlankView(getContext());
                formulaView.setVisibility(View.GONE);
                formulaViews.add(formulaView);
                getView().addView(formulaView);
            }
        }

        // blank candidate
        if (!CollectionUtils.isEmpty(groupSizeList))
        {
            // For groupSizeList [2, 3] this builds two containers holding 2 and 3 candidate views.
            blankGroups = new ArrayList<>(groupSizeList.size());
            for (int size : groupSizeList)
            {
                BlankContainer blankGroup = new BlankContainer();
                blankGroups.add(blankGroup);

                for (i = 0; i < size; i++)
                {
                    CandidateView candidateView = new CandidateView(getContext());
                    candidateView.setVisibility(View.GONE);
                    // subIndex is the candidate's position inside its own group, read before the
                    // add. Each group therefore counts 0, 1, 2 afresh.
                    candidateView.setSubIndex(blankGroup.blanks.size());
                    blankGroup.blanks.add(candidateView);
                    getView().addView(candidateView);
                }
            }
        }
    }

    /** 填空或选项的宽度 */
    public final int measureBlankWidth(@NonNull BlankSetElement blankSet)
    {
        BlankSpec bound = blankSet.bound;
        // bound.length starts as a character count and is turned into pixels by multiplying by the
        // text size further down.
        int blankWidth = bound.length;

        ClozeBlank blank;
        // bound.type picks the widget: 0 is a text blank, 1 an option and 2 a formula. Any other
        // value is a candidate view, chosen by blankIndex inside the group at bound.index.
        if (bound.type == 0)
        {
            blank = CollectionUtils.getOrDefault(this.blankViews, bound.index, null);
        }
        else if (bound.type == 1)
        {
            blank = CollectionUtils.getOrDefault(this.optionViews, bound.index, null);
        }
        else if (bound.type == 2)
        {
            blank = CollectionUtils.getOrDefault(this.formulaViews, bound.index, null);
        }
        else
        {
            blank = CollectionUtils.getOrDefault(this.blankGroups, bound.index, null).getBlank(bound.blankIndex);
        }
        int imgWidth = 0;
        // Candidate views ignore bound.length: their width is 2.3 text sizes plus both margins, so
        // text size 40 gives 92 + 2*blankMargin.
        if (blank instanceof CandidateView)
        {
            imgWidth = (int) (2.3f * blankSet.paint.getTextSize()) + (2 * blankMargin);
        }
        else
        {
            // When the index is shown, room is added for one character plus the digits of
            // questionIndex + 1. Length 4 with questionIndex 9 becomes 4 + 1 + 2 = 7.
            if (blank.isShowIndex())
            {
                // 它的宽度要加上显示的"题号+1"的宽度
                blankWidth += 1
                        + String.valueOf(blank.getQuestionIndex() + 1).length();
            }
            // The compound assignment multiplies by the float text size and truncates back to int:
            // 7 * 40.0 gives 280.
            blankWidth *= blankSet.paint.getTextSize();

            // The width is half the scaled width plus five FillBlankView paddings and both
            // margins. Continuing the example, that is 140 + 5*PADDING + 2*blankMargin.
            imgWidth = blankWidth / 2 + (2 * FillBlankView.PADDING) + (3 * FillBlankView.PADDING) + (2 * blankMargin);
        }
        // The cap is the screen width minus the horizontal margin on both sides and minus 1.7
        // times the marker's summed x and y size, rounded up.
        int padding = 2 * ViewUtils.getDimenPixels(DimenRes.ytkubb_margin_h);
        int markerSize = (int) Math.ceil(1.7f * (UbbMarkerSizes.markerSizeX + UbbMarkerSizes.markerSizeY));
        int maxWidth = SizeConstants.screenWidth - padding - markerSize;

        // Clamps into 0..maxWidth, so no widget measures wider than the room left beside the
        // margins and the marker.
        if (imgWidth < 0)
        {
            imgWidth = 0;
        }
        else if (imgWidth > maxWidth)
        {
            imgWidth = maxWidth;
        }
        return imgWidth;
    }

    /**
     * Height depends only on bound.type and the text size. With text size 40 a formula (type 2)
     * gets 120, a candidate (type 3) 92 and any other type 72. The result is truncated and never
     * below 0.
     */
    public static int measureBlankHeight(@NonNull BlankSetElement blankSet)
    {
        int height;
        if (blankSet.bound.type == 2)
        {
            height = (int) (3f * blankSet.paint.getTextSize());
        }
        else if (blankSet.bound.type == 3)
        {
            height = (int) (2.3f * blankSet.paint.getTextSize());
        }
        else
        {
            height = (int) (1.8f * blankSet.paint.getTextSize());
        }
        if (height < 0)
        {
            height = 0;
        }
        return height;
    }

    //-------------------------> 空相关的触屏反馈

    /** 触屏信号分发的优先级 */
    @Override
    protected final int getPriority()
    {
        // Fixed at 10. The highlight handler returns 0 and the text popup handler 100.
        return 10;
    }

    /** 命中测试 */
    @Override
    protected final boolean onHitTest(MotionEvent event, @Nullable UbbPosition up)
    {
        // 手势坐标偏移
        float touchX = event.getX() - UbbTouchController.touchOffsetX;
        // Both axes are shifted by the shared UbbTouchController offsets, and every bound test
        // below compares against these shifted values.
        float touchY = event.getY() - UbbTouchController.touchOffsetY;

        // check blank
        {
            // Cleared first so a flag left from an earlier gesture cannot make onTap act on a
            // miss.
            touchedBlank = false;

            if (null != this.blankViews)
            {
                for (FillBlankView blankView : this.blankViews)
                {
                    // Blanks whose bound is null are skipped, and the first bound that contains
                    // the point ends the search.
                    if (null != blankView.getBound() && blankView.getBound().contains(touchX, touchY))
                    {
                        touchedBlank = true;
                        break;
                    }
                }
            }
            if (touchedBlank)
            {
                // 关闭一切选择相关的弹出框
                PopupHandlerUtils.resetAll();

                // This is the only path that returns true. Option and formula hits below both end
                // in false.
                return true;
            }
        }

        // check option
        boolean touchedOption = false;
        {
            if (null != this.optionViews)
            {
                for (ClozeBlankView optionView : this.optionViews)
                {
                    if (null != optionView.getBound() && optionView.getBound().contains(touchX, touchY))
                    {
                        touchedOption = true;
                        break;
                    }
                }
            }
        }
        // An option hit returns at once and skips the formula check.
        if (touchedOption)
        {
            return false;
        }

        // check formula
        {
            if (null != this.formulaViews)
            {
                for (FormulaBlankView formulaView : this.formulaViews)
                {
                    if (null != formulaView.getBound() && formulaView.getBound().contains(touchX, touchY))
                    {
                        touchedOption = true;
                        break;
                    }
                }
            }
        }
        // 选项与公式的命中不消费该事件
        return false;
    }

    /** True表示Tap事件处理成功 */
    @Override
    protected final boolean onTap(float touchX, float touchY)
    {
        boolean result = false;

        // Acts only when this gesture's hit test found a blank. It then searches again with the
        // tap coordinates and requests focus for each blank whose bound contains them.
        if (touchedBlank)
        {
            // 取touch到的blankView
            for (FillBlankView blankView : this.blankViews)
            {
                if (null != blankView.getBound() && blankView.getBound().contains(touchX, touchY))
                {
                    // 选中空
                    blankView.requestFocus();
                }
            }
            // Reported as true whenever touchedBlank was set, even if no bound contained the tap
            // point.
            result = true;
        }

        return result;
    }

    //////////

    @Override
    protected final void onContentUpdated(LayoutNode rootNode)
    {
        // 无
    }

    @Override
    protected final void onPageChanged(int page)
    {
        // 无
    }

    @Override
    protected final void onBlocksAllocated(int startBlock, int count)
    {
        // 无
    }

    @Override
    protected final void onBlockClear(int block)
    {
        // 无
    }

    /**
     * The remaining callbacks do nothing, and isActive and isSelecting both return false for this
     * handler.
     */
    @Override
    protected final boolean isActive()
    {
        return false;
    }

    @Override
    protected final boolean isSelecting()
    {
        return false;
    }

    @Override
    protected final void onDragMove(float touchX, float touchY)
    {
        // 无
    }

    @Override
    protected final void onLongPress(float touchX, float baseline, boolean genuine)
    {
        // 无
    }

    @Override
    protected final boolean onTouchCancel()
    {
        // 无
        return false;
    }
}
