/*
 * General text popup: a vertical layout holding a scrollable content container and above and below
 * arrow images. After content is added, measureContent sizes the scroll view from the container,
 * within maxWidth and a screen-height cap. getContentWidth and getContentHeight then report the
 * popup's size, and PopupPositioner places its arrow via setArrowMargin.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zensazo.android.common.layout.YtkLinearLayout;

/**
 * 一般文本弹框。
 */
public final class TextPopupView extends YtkLinearLayout implements CorrectionView {

    public LinearLayout container;
    // 0: 按固定宽度测量内容；1: 按最大宽度测量内容
    public int mode = 0;
    public int maxWidth;
    public int sideInset;
    protected int measuredWidth = 0;
    private int measuredHeight = 0;
    private ScrollView scrollView;

    public ImageView arrowAbove;
    public ImageView arrowBelow;
    private LayoutParams arrowAboveParams;
    private LayoutParams arrowBelowParams;

    public static final int ARROW_ABOVE_WIDTH = ViewUtils.getDrawableWidth(DrawableRes.ytkubb_popup_arrow_above_alpha);
    public static final int ARROW_HALF_WIDTH = ARROW_ABOVE_WIDTH / 2;
    private static final int ARROW_ALPHA_OFFSET = ViewUtils.getDrawableHeight(DrawableRes.ytkubb_popup_arrow_above_alpha);
    public static final int Y_OFFSET = ViewUtils.getDimenPixels(DimenRes.ytkubb_popup_y_offset);
    public ContentListener listener;

    public TextPopupView(Context context) {
        super(context);
        // Uses 84% of the max popup width and splits the remainder into sideInset; for example,
        // 1080 gives maxWidth 907 and sideInset 86.
        maxWidth = (int) (PopupPositioner.getMaxPopupWidth(context) * 0.84);
        sideInset = (PopupPositioner.getMaxPopupWidth(context) - maxWidth) / 2;
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet atts) {
        super.initView(context, inflater, atts);
        setOrientation(VERTICAL);
        inflater.inflate(LayoutRes.ytkubb_text_popup, this);

        scrollView = (ScrollView) findViewById(IdRes.ytkubb_scroll);
        container = (LinearLayout) findViewById(IdRes.ytkubb_container);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set before the container is tapped.
                listener.onContentClick();
            }
        });

        arrowAbove = (ImageView) findViewById(IdRes.ytkubb_img_popup_arrow_above);
        arrowAboveParams = ((LayoutParams) arrowAbove.getLayoutParams());

        arrowBelow = (ImageView) findViewById(IdRes.ytkubb_img_popup_arrow_below);
        arrowBelowParams = ((LayoutParams) arrowBelow.getLayoutParams());
    }

    @Override
    public final void setArrowMargin(int margin) {
        arrowAboveParams.setMargins(margin, 0, 0, 0);
        arrowAbove.setLayoutParams(arrowAboveParams);

        arrowBelowParams.setMargins(margin, 0, 0, 0);
        arrowBelow.setLayoutParams(arrowBelowParams);
    }

    public final void measureContent() {
        LayoutParams params = (LayoutParams) scrollView.getLayoutParams();
        // Room left for content after the horizontal padding margin15 + margin10, which is added
        // back below.
        int contentMaxWidth = maxWidth - SizeConstants.margin15 - SizeConstants.margin10;

        // Mode 0 forces the container to exactly contentMaxWidth, and mode 1 lets it shrink to its
        // content; height is unconstrained, so the full content height is measured. Any other mode
        // returns early and leaves the earlier sizes in place.
        if (mode == 0) {
            container.measure(
                    MeasureSpec.makeMeasureSpec(contentMaxWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        } else if (mode == 1) {
            container.measure(
                    MeasureSpec.makeMeasureSpec(contentMaxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        } else {
            return;
        }


        measuredWidth = container.getMeasuredWidth() + SizeConstants.margin15 + SizeConstants.margin10;
        measuredHeight = container.getMeasuredHeight() + SizeConstants.margin15 * 2;
        // Caps at 52% of screen height, so taller content scrolls inside the ScrollView; for
        // example, 1920 caps at 998.
        if (measuredHeight > getMaxHeight(getContext())) {
            measuredHeight = getMaxHeight(getContext());
        }

        // Writes the size into the scroll view's existing LayoutParams, then scrolls back to the
        // top for the new content.
        params.width = measuredWidth;
        params.height = measuredHeight;
        scrollView.scrollTo(0, 0);
    }

    public final int getContentWidth() {
        return measuredWidth;
    }

    public final int getContentHeight() {
        // Adds the arrow image's height to the measured body height.
        return measuredHeight + ARROW_ALPHA_OFFSET;
    }

    private static int getMaxHeight(Context context) {
        return (int) (PopupPositioner.getScreenHeight(context) * 0.52);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }
}
