/*
 * Computes where a popup window and its arrow go on screen. A caller first passes the content and
 * arrow UbbPositions to computePosition, which picks above, below or vertically centred placement
 * and returns an (x, y) pair, or null when the anchor is off screen. It then hands that pair to
 * positionPopup, which clamps x, centres the window, and sets the arrow margin and window y. The
 * arrow field must be set before either call, and leftPadding and rightPadding come from
 * BasePopupWindow; orientation is read on every call, so sizes swap between portrait and
 * landscape.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * 弹出框位置计算
 */
public final class PopupPositioner {

    public PopupArrow arrow;

    /**
     * Both sizes are read once when the class loads. STATUS_BAR_HEIGHT is subtracted from the final y and
     * is the base inset from the screen edge.
     */
    public static final int STATUS_BAR_HEIGHT = ViewUtils.getStatusBarHeight();
    public static final int NAVIBAR_HEIGHT =
            SizeConstants.navibarHeight;

    /**
     * Minimum gap between the arrow anchor and either screen edge, used by clampX.
     */
    private static final int EDGE_MARGIN = ViewUtils.getDimenPixels(DimenRes.ytkubb_margin_h);

    /**
     * When false, computePosition prefers placing the popup below the text whenever it fits there;
     * when true it prefers above.
     */
    public boolean enabled = true;

    /**
     * Held weakly, so getContext can return null once the Context has been collected.
     */
    private WeakReference<Context> context;

    /**
     * Written by BasePopupWindow.setMargin and zeroed by its reset.
     */
    int leftPadding = 0;
    int rightPadding = 0;

    public PopupPositioner(Context context) {
        this.context = new WeakReference<Context>(context);
    }

    /**
     * 定位弹出框位置
     */
    public final void positionPopup(CorrectionView correctionView, WindowManager.LayoutParams layoutParams,
                              Pair<Float, Float> positionPair) {
        // Order matters: centering reads the clamped x, and placeArrow adds the landscape offset
        // to the x that centering produced.
        positionPair = clampX(positionPair);
        centerHorizontally(layoutParams, positionPair);
        placeArrow(correctionView, layoutParams, positionPair);
    }

    /**
     * 调整弹出框 x 坐标，防止超出屏幕外
     * @param positionPair 调整前的坐标
     * @return Pair 调整后的坐标
     */
    public final Pair<Float, Float> clampX(Pair<Float, Float> positionPair) {
        float x = positionPair.first;
        // Example: with EDGE_MARGIN 20, left and right insets 10 and arrow width 40 on a 1080-wide
        // portrait screen, x is kept within 30..1010.
        if (x < EDGE_MARGIN + arrow.getLeftInset()) {
            x = EDGE_MARGIN + arrow.getLeftInset();
        } else if (x > getMaxPopupWidth(getContext()) -
                (EDGE_MARGIN + arrow.getRightInset() + arrow.getArrowWidth())) {
            x = getMaxPopupWidth(getContext()) - (EDGE_MARGIN + arrow.getRightInset() + arrow.getArrowWidth());
        }
        return new Pair<Float, Float>(x, positionPair.second);
    }

    /**
     * 使弹出框尽量处于选中文字的中间，并限制在屏幕内 (左右偏移在 placeArrow 中做)
     */
    public final void centerHorizontally(WindowManager.LayoutParams layoutParams,
                                    Pair<Float, Float> positionPair) {
        // Aligns the popup's centre with the arrow's centre. For example, x 500, half-arrow 20 and
        // popup width 600 give 500 + 20 - 300 = 220, which is then clamped to the side margins.
        layoutParams.x = positionPair.first.intValue()
                + arrow.getArrowHalfWidth() - arrow.getPopupWidth() / 2;
        if (layoutParams.x < arrow.getSideMargin()) {
            layoutParams.x = arrow.getSideMargin();
        } else if (layoutParams.x + arrow.getPopupWidth() >= getMaxPopupWidth(getContext()) - arrow.getSideMargin()) {
            layoutParams.x = getMaxPopupWidth(getContext()) -
                    arrow.getSideMargin() - arrow.getPopupWidth();
        }
    }

    /**
     * 定位箭头位置
     */
    public final void placeArrow(CorrectionView correctionView,
                            WindowManager.LayoutParams wmLayoutParams,
                            Pair<Float, Float> positionPair) {
        // In landscape, both the window and the arrow shift right by NAVIBAR_HEIGHT; in portrait
        // the offset is 0.
        wmLayoutParams.x += getArrowOffsetX();
        int absoluteArrowOffsetX = positionPair.first.intValue() + getArrowOffsetX();
        // Keeps the arrow inside the window. With window x 220, width 600 and half-arrow 20,
        // anchor 500 gives margin 280, while anchor 200 is raised to 240 for margin 20. Past the
        // right limit, the arrow snaps to popup width minus three half-widths.
        if (absoluteArrowOffsetX < wmLayoutParams.x + arrow.getArrowHalfWidth()) {
            absoluteArrowOffsetX =
                    wmLayoutParams.x + arrow.getArrowHalfWidth();
        } else if (absoluteArrowOffsetX + arrow.getArrowWidth() >
                wmLayoutParams.x + arrow.getPopupWidth() - arrow.getArrowHalfWidth()) {
            absoluteArrowOffsetX =
                    wmLayoutParams.x + arrow.getPopupWidth() - arrow.getArrowHalfWidth() * 3;
        }
        // The margin is relative to the window's left edge, and setArrowMargin applies it to both
        // arrow images.
        correctionView.setArrowMargin(absoluteArrowOffsetX - wmLayoutParams.x);

        // Truncates the float y and lifts the window by STATUS_BAR_HEIGHT.
        wmLayoutParams.y = positionPair.second.intValue() - STATUS_BAR_HEIGHT;
    }


    /**
     * 根据内容与箭头位置计算弹出框坐标，选中区域不在可见范围内时返回 null
     */
    public final Pair<Float, Float> computePosition(UbbPosition contentPostion, UbbPosition arrowPostion) {
        // topOfText is the content's y. gArrowSideInset is the arrow anchor's y plus its extra
        // height, the lower edge that the below placement hangs from.
        float topOfText = contentPostion.getY();
        float gArrowSideInset = arrowPostion.getY()
                + arrowPostion.extraHeight;

        // Three x candidates, each shifted left by half the arrow: the midpoint of the two
        // anchors; the content x averaged with the content's end (used above); and the arrow x
        // averaged with the arrow anchor's end plus left inset (used below).
        float eWrapMyContentHalf = (contentPostion.getX()
                + arrowPostion.getX()) / 2.0F - arrow.getArrowHalfWidth();
        float eWrapMyContentBottom = (contentPostion.getX() +
                (contentPostion.top + contentPostion.contentWidth
                + contentPostion.extraWidth)
                - arrow.getRightInset()) / 2.0F - arrow.getArrowHalfWidth();
        float eWrapMyContentTop = (arrowPostion.getX() +
                (arrowPostion.top + arrowPostion.contentWidth)
                + arrow.getLeftInset()) / 2.0F - arrow.getArrowHalfWidth();


        // Candidate window y values for the above and below placements.
        float belowArrowOffsetTopOfText = topOfText -
                arrow.getAboveOffset();
        float belowArrowOffsetBottomOfText = gArrowSideInset +
                arrow.getBelowOffset();


        float topLimit = getTopInset(getContext()) + getLeftPadding();
        float rightOfText = topOfText;


        // Stays null, and null is returned, when the visibility checks fail.
        Pair<Float, Float> position = null;

        if (arrow.isRelativeToWindow()) {
            // Portrait yields rightPadding - leftPadding, which is 0 after setMargin(30) sets both
            // to 30; landscape yields 0.
            int menuPadding = getLeftPadding() - (ViewUtils.isPortrait(getContext()) ?
                    leftPadding : 0);
            float centerOfScreen = (getTopInset(getContext()) - getLeftPadding()
                    + getScreenHeight(getContext())) / 2;

            belowArrowOffsetTopOfText += menuPadding;
            belowArrowOffsetBottomOfText += menuPadding;
            gArrowSideInset += menuPadding;
            rightOfText += menuPadding;

            // Needs the anchor's lower edge at or below topLimit and the content y within the
            // screen height; otherwise position stays null.
            if ((gArrowSideInset >= topLimit) &&
                    (rightOfText <= getScreenHeight(getContext()))) {

                // 上方空间够不够
                boolean isLeftArrowValid = belowArrowOffsetTopOfText -
                        (getLeftPadding() + getTopInset(getContext())) > 0;

                // 下方空间够不够
                boolean isRightArrowValid = belowArrowOffsetBottomOfText + arrow.getPopupHeight() <
                        getScreenHeight(getContext());


                // With enabled true, above wins whenever it fits. With enabled false, below wins
                // whenever it fits, and above is used only otherwise.
                if (isLeftArrowValid || isRightArrowValid) {
                    if (!enabled) {
                        isLeftArrowValid = !isRightArrowValid;
                    }
                    if (isLeftArrowValid) {
                        arrow.setArrowAbove(true);
                        position = new Pair<Float, Float>(
                                getArrowStart() + (arrow.isCentered() ?
                                        eWrapMyContentHalf : eWrapMyContentBottom),

                                belowArrowOffsetTopOfText);
                    } else {
                        arrow.setArrowAbove(false);
                        position = new Pair<Float, Float>(
                                getArrowStart() + (arrow.isCentered() ?
                                        eWrapMyContentHalf : eWrapMyContentTop),
                                belowArrowOffsetBottomOfText);
                    }

                } else {
                    // 上下空间都不够，弹出框居中
                    arrow.hideArrow();
                    // No room either way: the arrow is hidden and the popup is centred on
                    // centerOfScreen, with half its height above it.
                    position = new Pair<Float, Float>(
                            getArrowStart() + (arrow.isCentered() ?
                                    eWrapMyContentHalf : getCenteredX(false)),
                            centerOfScreen - arrow.getPopupHeight() / 2);
                }
            }
        } else {
            // Together, the two orientation clauses require topOfText to be within the current
            // screen height in either orientation.
            if (gArrowSideInset >= getTopInset(getContext()) &&
                    (!ViewUtils.isPortrait(getContext()) || topOfText <=
                            getScreenHeight(getContext())) &&
                    (!ViewUtils.isLandscape(getContext()) || topOfText <=
                            getScreenHeight(getContext()))) {

                // 上方空间够不够
                boolean isTopArrowValid = belowArrowOffsetTopOfText -
                        getTopInset(getContext()) > 0;


                // 下方空间够不够
                boolean isBottomArrowValid = belowArrowOffsetBottomOfText +
                        arrow.getPopupHeight() < getTopInset(getContext()) +
                        (ViewUtils.isPortrait(getContext()) ? rightPadding :
                                getScreenHeight(getContext()) - STATUS_BAR_HEIGHT);


                // Same preference rule as the window-relative branch, except that x carries no
                // getArrowStart offset here.
                if (isTopArrowValid || isBottomArrowValid) {
                    if (!enabled) {
                        isTopArrowValid = !isBottomArrowValid;
                    }
                    if (isTopArrowValid) {
                        arrow.setArrowAbove(true);
                        position = new Pair<Float, Float>(
                                (arrow.isCentered() ?
                                        eWrapMyContentHalf : eWrapMyContentBottom),
                                belowArrowOffsetTopOfText);
                    } else {
                        arrow.setArrowAbove(false);
                        position = new Pair<Float, Float>(
                                (arrow.isCentered() ?
                                        eWrapMyContentHalf : eWrapMyContentTop),
                                belowArrowOffsetBottomOfText);
                    }
                } else {
                    // 上下空间都不够，弹出框居中
                    arrow.hideArrow();
                    // The fallback y centres the popup on the top inset plus half the portrait
                    // padding; getLeftPadding() / 2 is integer division.
                    float rightOfArrow = getTopInset(getContext()) +
                            getLeftPadding() / 2;
                    position = new Pair<Float, Float>(
                            (arrow.isCentered() ?
                                    eWrapMyContentHalf : (float) getCenteredX(true)),
                            rightOfArrow - arrow.getPopupHeight() / 2);
                }
            }
        }
        return position;
    }

    /**
     * 根据屏幕方向返回左 padding
     */
    private int getLeftPadding() {
        return ViewUtils.isPortrait(getContext()) ? rightPadding : 0;
    }

    /**
     * 根据屏幕方向返回右 padding
     */
    private int getRightPadding() {
        return ViewUtils.isPortrait(getContext()) ? 0 : rightPadding;
    }

    /**
     * 弹出框起始位置
     */
    private int getArrowStart() {
        // Landscape shifts window-relative x values by rightPadding; portrait adds nothing.
        return ViewUtils.isPortrait(getContext()) ? 0 : getRightPadding();
    }

    /**
     * 弹出框距屏幕边缘距离
     */
    private static int getTopInset(Context context) {
        // Portrait adds NAVIBAR_HEIGHT to the base STATUS_BAR_HEIGHT inset.
        return ViewUtils.isPortrait(context) ?
                STATUS_BAR_HEIGHT + NAVIBAR_HEIGHT : STATUS_BAR_HEIGHT;
    }

    /**
     * 获取横向偏移
     */
    private int getArrowOffsetX() {
        return ViewUtils.isPortrait(getContext()) ? 0 : NAVIBAR_HEIGHT;
    }

    /**
     * 获取屏幕中间对齐的弹出框距起始点距离
     */
    private int getCenteredX(boolean isOnLeftSide) {
        // In landscape, true gives half of rightPadding, and false gives the middle of the width
        // left after rightPadding, e.g. (1800 - 40) / 2 = 880.
        if (ViewUtils.isPortrait(getContext())) {
            return getScreenWidth(getContext()) / 2;
        }
        return isOnLeftSide ? getRightPadding() / 2 :
                (getMaxPopupWidth(getContext()) - getRightPadding()) / 2;
    }

    /**
     * 获取当前方向的屏幕宽度
     */
    private static int getScreenWidth(Context context) {
        return ViewUtils.isPortrait(context) ?
                SizeConstants.screenWidth : SizeConstants.screenHeight;
    }

    /**
     * 获取当前方向的屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Mirrors getScreenWidth: the two SizeConstants values trade places in landscape.
        return ViewUtils.isPortrait(context) ? SizeConstants.screenHeight :
                SizeConstants.screenWidth;
    }

    /**
     * 获取弹出框最大宽度
     */
    public static int getMaxPopupWidth(Context context) {
        // Landscape subtracts NAVIBAR_HEIGHT. For example, 1080×1920 with a navibar height of 120 gives
        // 1080 in portrait and 1800 in landscape.
        int maxWidth = getScreenWidth(context)
                + (ViewUtils.isPortrait(context) ? 0 : -NAVIBAR_HEIGHT);
        return maxWidth;
    }

    private Context getContext() {
        // May return null after collection, and callers pass the result straight to ViewUtils and
        // the static helpers.
        return context.get();
    }
}
