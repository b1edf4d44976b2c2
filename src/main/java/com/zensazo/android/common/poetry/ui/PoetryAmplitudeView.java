/*
 * Draws a row of vertical bars that scroll along with each new amplitude sample. addAmplitude
 * turns a raw amplitude into a level from -3 to 4, appends it to a fixed-length queue and drops
 * the oldest. onDraw paints that queue into a cached bitmap, with the newest bar at one edge.
 * Until the first sample above level 0, an idle wave of negative levels is shown; onMeasure may
 * raise the bar count to fill the width.
 */
package com.zensazo.android.common.poetry.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

import unnamed.LogUtils;
import unnamed.ThemeColorRes;
import unnamed.ThemeUtils;
import unnamed.ViewUtils;

public class PoetryAmplitudeView extends View {
    private static final int lineWidth = ViewUtils.dpToPx(2.0f);
    private static final int gap = ViewUtils.dpToPx(4.0f);
    private static final int minBarHeight = ViewUtils.dpToPx(4.0f);
    private static final int maxBarHeight = ViewUtils.dpToPx(10.0f);
    /**
     * When true, the newest bar sits at the left padding edge and older bars step rightward; when
     * false, the newest sits at the right padding edge and older bars step leftward.
     */
    private boolean leftToRight;
    private Bitmap cacheBitmap;
    private int barColorRes = ThemeColorRes.poetry_bg_005;
    private int barCount = 10;
    private Paint paint;
    private LinkedList<Integer> amplitudes;
    private float barWidth = ((float) lineWidth);
    private float barGap = ((float) gap);
    /**
     * Stays true until the first sample whose level is above 0; reset does not set it back.
     */
    private boolean leadingSilence = true;

    public PoetryAmplitudeView(Context context) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initBars();
    }

    public PoetryAmplitudeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initBars();
    }

    public PoetryAmplitudeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initBars();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a 360 px width and barWidth + barGap of 18 px, this gives 20 bars. Growing rebuilds
        // the queue as zeros, dropping the bars drawn so far.
        int newCount = (int) (((float) MeasureSpec.getSize(widthMeasureSpec)) / (this.barWidth + this.barGap));
        if (newCount > this.barCount) {
            this.barCount = newCount;
            initBars();
        }
    }

    private void initBars() {
        this.amplitudes = new LinkedList();
        for (int i = 0; i < this.barCount; i++) {
            this.amplitudes.offer(Integer.valueOf(0));
        }
    }

    public void setIsLeftToRight(boolean leftToRight) {
        this.leftToRight = leftToRight;
    }

    public final void addAmplitude(int amplitude) {
        if (this.amplitudes != null) {
            // Three traces: 42600 gives ratio 100, 40 dB, and 40 / 4 capped to level 4; 13500
            // gives ratio 3, 9 dB, level 2; any ratio of 1 or less gives 0 dB and level 0.
            int ampRatio = (amplitude - 12600) / 300;
            int db = ampRatio > 1 ? (int) (Math.log10((double) ampRatio) * 20.0d) : 0;
            int level = Math.min(db / 4, 4);
            if (this.leadingSilence) {
                if (level > 0) {
                    this.leadingSilence = false;
                } else {
                    // Until sound is first detected, the bars swing between 0 and -3
                    int last = this.amplitudes.peekLast().intValue();
                    // Otherwise level = 2 * last - previous carries on in the current direction.
                    // Starting from zeros, the idle levels run -1, -2, -3, -2, -1, 0, -1. Reading
                    // get(size - 2) needs at least two bars.
                    if (last == -3) {
                        level = last + 1;
                    } else if (last == 0) {
                        level = last - 1;
                    } else {
                        level = last - ((Integer) this.amplitudes.get(this.amplitudes.size() - 2)).intValue() + last;
                    }
                }
            }
            new StringBuilder("level: ").append(level).append(" db: ").append(db).append(" ratio: ").append(ampRatio).append(" amp: ").append(amplitude);
            LogUtils.buildTag(this);
            // Offer then poll keeps the queue at barCount entries with the newest at the tail, and
            // invalidate schedules a redraw.
            this.amplitudes.offer(Integer.valueOf(level));
            this.amplitudes.poll();
            invalidate();
        }
    }

    public final void reset() {
        if (this.amplitudes != null) {
            // Pushes barCount zeros through the queue, flattening every bar without replacing the
            // list.
            int i = 0;
            while (i < this.barCount) {
                this.amplitudes.offer(Integer.valueOf(0));
                this.amplitudes.poll();
                i++;
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap, colour and fill style are set up only on the first draw, at the view's size
        // at that moment, and reused on later draws.
        if (this.cacheBitmap == null) {
            int width = getWidth();
            int height = getHeight();
            if (!(this.cacheBitmap == null || this.cacheBitmap.isRecycled())) {
                this.cacheBitmap.recycle();
            }
            this.cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.paint.setColor(ThemeUtils.getColorForCurrentTheme(getContext(), this.barColorRes));
            this.paint.setStyle(Paint.Style.FILL);
        }
        if (this.cacheBitmap != null) {
            if (this.amplitudes != null) {
                this.cacheBitmap.eraseColor(0);
                Canvas bitmapCanvas = new Canvas(this.cacheBitmap);
                int left = getPaddingLeft();
                int top = getPaddingTop();
                int right = getWidth() - getPaddingRight();
                int contentHeight = (getHeight() - getPaddingBottom()) - top;
                int centerY = top + contentHeight / 2;
                // Walks from the newest bar (the tail) to the oldest. The offset (barCount - 1 -
                // i) is 0 for the newest, so it lands at the start edge, and each older bar moves
                // one barWidth + barGap further in.
                for (int i = this.amplitudes.size() - 1; i >= 0; i--) {
                    int level = ((Integer) this.amplitudes.get(i)).intValue();
                    // Levels 0 to 4 scale from minBarHeight up to the full content height, and
                    // idle levels -1 to -3 scale toward maxBarHeight. With a 100 px content
                    // height, a 12 px minBarHeight and level 2: 2 * 88 / 4 + 12 = 56 px.
                    int barHeight = level >= 0 ? (level * (contentHeight - minBarHeight)) / 4 : (level * (maxBarHeight - minBarHeight)) / -3;
                    barHeight += minBarHeight;
                    Rect rect = new Rect();
                    if (this.leftToRight) {
                        rect.left = (int) (((float) left) + ((this.barWidth + this.barGap) * ((float) ((this.barCount - 1) - i))));
                    } else {
                        rect.left = (int) ((((float) right) - ((this.barWidth + this.barGap) * ((float) ((this.barCount - 1) - i)))) - this.barWidth);
                    }
                    rect.right = (int) (((float) rect.left) + this.barWidth);
                    rect.top = centerY - (barHeight / 2);
                    rect.bottom = rect.top + barHeight;
                    bitmapCanvas.drawRect(rect, this.paint);
                }
            }
            canvas.drawBitmap(this.cacheBitmap, 0.0f, 0.0f, this.paint);
        }
    }
}
