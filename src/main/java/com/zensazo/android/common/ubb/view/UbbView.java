/*
 * Turns a UBB string into a stack of paragraph views and answers the UbbDelegate calls those views
 * make. setUbbText parses through a pooled UbbParser, then a pooled TagBalancer, into an
 * HtmlBuilder. Each layout of the resulting Document becomes a UbbParagraphView with its index,
 * this view as delegate and the current size, colour and spacing. Size, colour and spacing are
 * stored here and pushed to every paragraph when they change. layoutLocator reads paragraphs live
 * through the LayoutSource built in init.
 */
package com.zensazo.android.common.ubb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zensazo.android.common.ubb.popup.UbbPopupHandlerPool;

import java.io.IOException;
import java.io.StringReader;

import unnamed.BridgeHub;
import unnamed.ColorRes;
import unnamed.Document;
import unnamed.FontSizeConfig;
import unnamed.HighlightSelectHandler;
import unnamed.HtmlBuilder;
import unnamed.IndexedNode;
import unnamed.LayoutNode;
import unnamed.LayoutSource;
import unnamed.LogUtils;
import unnamed.ParserPools;
import unnamed.TagBalancer;
import unnamed.TextLayoutLocator;
import unnamed.ThemeUtils;
import unnamed.UbbDelegate;
import unnamed.UbbMarkerSizes;
import unnamed.UbbParagraphView;
import unnamed.UbbParser;
import unnamed.UbbTouchController;
import unnamed.ViewUtils;

/**
 * Shows UBB text: the text is parsed into paragraphs (one UbbParagraphView each, stacked on the
 * paper), touches go to the handlers of its UbbTouchController, taps on links to BridgeHub.
 */
public class UbbView extends BaseUbbView implements UbbDelegate {

    /**
     * isSelectable reads this flag, so true turns off selection.
     */
    public boolean forbidLongPress;
    public boolean clozeMode;
    /**
     * layoutLocator is created in init; getHelper returns this same object.
     */
    public TextLayoutLocator layoutLocator;

    /**
     * getParagraphView casts every child to UbbParagraphView, so paper must hold nothing else.
     */
    private LinearLayout paper;
    private UbbTouchController controller;
    /**
     * This may be null, and getAboveWrapperHeight then returns 0.
     */
    private UbbScrollView scrollView;
    private DisplayMode displayMode = DisplayMode.NORMAL;
    private float textSize;
    private int textColor;
    /**
     * The default spacing is given to every paragraph and reported to the layout locator.
     */
    private float lineSpace = 6f;

    public UbbView(Context context) {
        super(context);
        init();
    }

    public UbbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClickable(true);
        // The configured font size is in sp and is converted here, so textSize holds pixels.
        textSize = ViewUtils.spToPx(FontSizeConfig.getInstance().fontSize);
        textColor = ThemeUtils.getColorForCurrentTheme(getContext(), ColorRes.ytkubb_text_000);
        paper = new LinearLayout(getContext());
        paper.setOrientation(LinearLayout.VERTICAL);
        addView(paper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        controller = new UbbTouchController(this);
        // The source queries paper on every call, so the locator sees the current paragraphs
        // without being rebuilt.
        layoutLocator = new TextLayoutLocator(new LayoutSource() {
            @Override
            public int getParagraphCount() {
                return getPaperChildCount();
            }

            @Override
            public UbbParagraphView getParagraphView(int index) {
                return UbbView.this.getParagraphView(index);
            }

            @Override
            public float getLineSpacing() {
                return lineSpace;
            }

            @Override
            public float getParagraphSpacing() {
                // paragraphs are stacked without a gap
                return 0;
            }

            @Override
            public float getPaddingLeft() {
                return UbbView.this.getPaddingLeft();
            }

            @Override
            public float getSpacing() {
                return 0;
            }

            @Override
            public int getPageNumber() {
                // a UbbView is one page
                return 0;
            }
        });
    }

    public void setUbbText(String ubbText) {
        // Old paragraphs are removed first, so a second call replaces the content instead of
        // appending to it.
        paper.removeAllViews();
        HtmlBuilder builder = new HtmlBuilder();
        // The balancer and parser come from ParserPools and go back in the finally block, whether
        // parsing succeeds or fails.
        TagBalancer balancer = ParserPools.acquireContext();
        UbbParser parser = ParserPools.acquireToken();
        // Tokens flow from the parser into the balancer and then into the builder, which collects
        // the document.
        balancer.next = builder;
        parser.sink = balancer;
        try {
            // A null text is parsed as the empty string.
            parser.parse(new StringReader(ubbText == null ? "" : ubbText));
        } catch (IOException e) {
            // A failure is only logged, and whatever the builder holds is still used.
            LogUtils.logException(this, "parse ubb failed", e);
        } finally {
            ParserPools.releaseToken(parser);
            ParserPools.releaseContext(balancer);
        }
        Document document = builder.document;
        // A null document adds no paragraphs, and the controller is then told the count is 0.
        for (int i = 0; document != null && i < document.layouts.size(); i++) {
            UbbParagraphView paragraphView = new UbbParagraphView(getContext());
            paragraphView.setParagraph(document.layouts.get(i));
            // The index lets each paragraph identify itself in the delegate callbacks below.
            paragraphView.setIndex(i);
            paragraphView.setDelegate(this);
            paragraphView.setTextSize(textSize);
            paragraphView.setTextColor(textColor);
            paragraphView.setLineSpace(lineSpace);
            paper.addView(paragraphView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The controller is told only after all paragraph views exist; it receives 0 and the new
        // paragraph count.
        controller.onSizeChanged(0, getPaperChildCount());
    }

    public void setTextSize(int size) {
        // The change is checked before assignment. Every paragraph gets the size either way, but
        // the controller and a relayout run only if the size changed and text is shown. For
        // example, a stored 42.0 and a new size of 42 count as unchanged.
        boolean changed = textSize != size;
        textSize = size;
        for (int i = 0; i < getPaperChildCount(); i++) {
            getParagraphView(i).setTextSize(textSize);
        }
        if (changed && getPaperChildCount() > 0) {
            controller.onFontSizeChanged(size);
            requestLayout();
        }
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColorId(int colorId) {
        textColor = ThemeUtils.getColorForCurrentTheme(getContext(), colorId);
        for (int i = 0; i < getPaperChildCount(); i++) {
            getParagraphView(i).setTextColor(textColor);
        }
        // A colour change only invalidates the paragraphs, with no relayout.
        redraw();
    }

    public void setLineSpace(int space) {
        lineSpace = space;
        for (int i = 0; i < getPaperChildCount(); i++) {
            getParagraphView(i).setLineSpace(lineSpace);
        }
        // Spacing changes paragraph heights, so a new layout pass is requested.
        requestLayout();
    }

    public void setForbidLongPress(boolean forbidLongPress) {
        this.forbidLongPress = forbidLongPress;
    }

    public void setScrollView(UbbScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public UbbScrollView getScrollView() {
        return scrollView;
    }

    public UbbTouchController getUbbController() {
        return controller;
    }

    public TextLayoutLocator getHelper() {
        return layoutLocator;
    }

    public int getPaperChildCount() {
        return paper.getChildCount();
    }

    public UbbParagraphView getParagraphView(int index) {
        return (UbbParagraphView) paper.getChildAt(index);
    }

    public void redraw() {
        for (int i = 0; i < getPaperChildCount(); i++) {
            getParagraphView(i).invalidate();
        }
    }

    /**
     * Redraws the text and shows the text popup at the selection its cursors hold.
     */
    public void refreshSelection() {
        redraw();
        UbbPopupHandlerPool.getTextHandler(getContext()).update();
    }

    /**
     * The view's position on screen, and whether it lies in a window (popups are placed relative
     * to the window).
     */
    public Pair<Pair<Integer, Integer>, Boolean> getBaseXYAndInPanel() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new Pair<>(new Pair<>(location[0], location[1]), isAttachedToWindow());
    }

    /**
     * Screen y of the top of the scroll view that holds this view.
     */
    public int getAboveWrapperHeight() {
        int[] location = new int[2];
        if (scrollView != null) {
            scrollView.getLocationOnScreen(location);
        }
        // Without a scroll view this is 0, the default value of the new array.
        return location[1];
    }

    public static float getLineHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The height is descent minus ascent, with ascent negative; ascent -38 and descent 10 give
        // 48. A fresh Paint is used, so the default typeface applies.
        return metrics.descent - metrics.ascent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With no paragraphs, touches are neither intercepted nor consumed here.
        return getPaperChildCount() > 0 && controller.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getPaperChildCount() > 0 && controller.onTouchEvent(event);
    }

    // UbbDelegate

    @Override
    public int getCachedLineCount(int index) {
        // no line limit
        return Integer.MAX_VALUE;
    }

    @Override
    public void setLineCount(int index, int lineCount) {
        // The line count is ignored; only the paragraph index is passed to the controller.
        controller.onScrollChanged(index);
    }

    @Override
    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    @Override
    public void onDrawn(int index) {
        // the popups are placed by refreshSelection
    }

    @Override
    public void onClick(int index, LayoutNode node) {
        // The controller is updated first, and then the BridgeHub delegate is asked for the
        // element.
        controller.onStyleChanged(node);
        BridgeHub.getInstance().delegate.requestElement(this, index, node);
    }

    @Override
    public String getImageSource(String path, int width) {
        return BridgeHub.getInstance().delegate.resolveText(path, width);
    }

    @Override
    public String getTextSource(String text, int textSize) {
        return BridgeHub.getInstance().delegate.resolveAltText(text, textSize);
    }

    @Override
    public Bitmap loadImage(IndexedNode indexed) {
        return BridgeHub.getInstance().delegate.loadImage(this, indexed.text, indexed.index);
    }

    @Override
    public int getParagraphTop(int index) {
        // The result is relative to this view: the paper's top plus the paragraph's top inside the
        // paper.
        return paper.getTop() + getParagraphView(index).getTop();
    }

    @Override
    public float getMarginStart() {
        return UbbMarkerSizes.markerSizeX;
    }

    @Override
    public float getMarginEnd() {
        return UbbMarkerSizes.markerSizeY;
    }

    @Override
    public boolean isSelectable() {
        return !forbidLongPress;
    }

    @Override
    public boolean hasHighlight() {
        // A highlight counts as present whenever the controller holds a HighlightSelectHandler.
        return controller.findHandler(HighlightSelectHandler.class) != null;
    }

    @Override
    public UbbTouchController getTouchController() {
        return controller;
    }
}
