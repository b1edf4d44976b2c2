/*
 * Custom Android view that lays out and draws one paragraph held in a TextLayout, and turns taps
 * on registered regions into clicks. onMeasure breaks the paragraph's elements into GroupNode
 * lines for the given width, caches the resulting Bounds in measureCache and sizes the view to
 * that height. onDraw walks those lines from top to bottom and renders each one with a shared
 * RenderableParams. Blocks reach back to the view through a LayoutCallback and register clickable
 * regions through a ClickRegistrar while they render. The delegate and paragraph must be set
 * before the first measure with a non-zero width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.zensazo.android.common.ubb.data.RenderableParams;
import com.zensazo.android.common.ubb.view.BaseUbbView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UbbParagraphView extends View
{

    private boolean beenDraw = false;
    /**
     * Host handed to every block built during layout; it forwards to the delegate, and
     * onLayoutChanged(true) clears measureCache and requests a new layout.
     */
    private LayoutHost callback = new LayoutCallback(this);
    /**
     * Canvas of the most recent onDraw, returned by getCanvas; null until the first draw.
     */
    public Canvas canvas;
    /**
     * Must be non-null before measuring, touching or rendering; only the margin lookups and the
     * onDrawn call tolerate null.
     */
    UbbDelegate delegate;
    private TextSource format;
    /**
     * Paragraph number passed to the delegate and stamped into each UbbPosition during draw.
     */
    public int index;
    private boolean laidOut = false;
    private float lineSpace;
    /**
     * Bounds of the last layout; null forces the next onMeasure to rebuild the lines.
     */
    Bounds measureCache;
    /**
     * Width the cached layout was built for; any other width also forces a relayout.
     */
    private int measuredSize;
    /**
     * Passed to renderers as the click delegate, so regions are added to clickableRegions while
     * the paragraph is drawn.
     */
    public ClickListener newCallback = new ClickRegistrar(this);
    private float paragraphSpaceBefore;
    /**
     * One paint shared by every block; its typeface, size and colour are refreshed on each
     * relayout.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the element list and the lines that onMeasure builds and onDraw renders; while the
     * cache is valid, its lines are reused across measures.
     */
    public TextLayout paragraph;
    private float textSize;
    private int textColor;
    private Typeface typeface;

    public UbbParagraphView(Context context)
    {
        super(context);
    }

    public final TextLayout getParagraph()
    {
        return paragraph;
    }

    public final void setParagraph(TextLayout textLayout)
    {
        paragraph = textLayout;
    }

    public final UbbDelegate getDelegate()
    {
        return delegate;
    }

    public final void setDelegate(UbbDelegate ubbDelegate)
    {
        delegate = ubbDelegate;
    }

    /**
     * Only stored here; the new typeface reaches the paint at the next relayout, which this setter
     * does not force.
     */
    public final void setTypeface(Typeface typeface1)
    {
        typeface = typeface1;
    }

    public final float getTextSize()
    {
        return textSize;
    }

    /**
     * This setter and the next two clear measureCache only when the value really changes, so
     * setting the same value again keeps the cached layout.
     */
    public final void setTextSize(float f)
    {
        if (textSize != f)
        {
            measureCache = null;
        }
        textSize = f;
    }

    public final float getLineSpace()
    {
        return lineSpace;
    }

    public final void setLineSpace(float f)
    {
        if (lineSpace != f)
        {
            measureCache = null;
        }
        lineSpace = f;
    }

    public final void setParagraphSpaceBefore(float f)
    {
        if (paragraphSpaceBefore != f)
        {
            measureCache = null;
        }
        paragraphSpaceBefore = f;
    }

    public final float getParagraphSpaceBefore()
    {
        return paragraphSpaceBefore;
    }

    public final int getTextColor()
    {
        return textColor;
    }

    /**
     * Like the typeface, a new colour is applied to the paint only at the next relayout.
     */
    public final void setTextColor(int i)
    {
        textColor = i;
    }

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int i)
    {
        index = i;
    }

    public final TextSource getFormat()
    {
        return format;
    }

    public final void setFormat(TextSource ubbContext)
    {
        format = ubbContext;
    }

    public final void setBeenDraw(boolean flag)
    {
        beenDraw = flag;
    }

    @Override
    protected final void onMeasure(int i, int j)
    {
        int k = View.MeasureSpec.getMode(i);
        int l = View.MeasureSpec.getSize(i);
        // With zero available width the default measure is used and no layout runs.
        if (l == 0)
        {
            super.onMeasure(i, j);
            return;
        }
        // The delegate's cached line count is also passed to every newLine and layoutRun call
        // below.
        int cachedLineCount = delegate.getCachedLineCount(getIndex());
        // A paragraph the delegate reports as having no lines gets the default measure and is
        // hidden with GONE.
        if (cachedLineCount == 0)
        {
            super.onMeasure(i, j);
            setVisibility(View.GONE);
            return;
        }
        // Relayout happens only when the cache was cleared or the width changed; otherwise the
        // cached height is reused.
        if (measureCache == null || l != measuredSize)
        {
            // Typeface, size and colour go into the shared paint before any block is measured with
            // it.
            paint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            TextLayout textlayout = paragraph;
            // textlayout and paragraph are the same object; lineSpacing and top are read again by
            // onDraw to place the lines.
            textlayout.lineSpacing = lineSpace;
            textlayout.top = paragraphSpaceBefore;
            paragraph.width = l;
            paragraph.context = getContext();
            // Breaks the paragraph's elements into lines
            layout:
            {
                // With an empty element list the old lines are not cleared, and the code goes
                // straight to measuring the bounds.
                if (CollectionUtils.isEmpty(textlayout.elements))
                {
                    break layout;
                }
                textlayout.lineOffsetX = callback.getMarginStart();
                textlayout.lineOffsetY = callback.getMarginEnd();
                // Lines are rebuilt from scratch on every relayout.
                textlayout.lines.clear();
                // Table mode is chosen from the first element alone; later elements that are not a
                // RunList are only logged and skipped here.
                if (textlayout.elements.get(0) instanceof RunList)
                {
                    List<LayoutNode> elements = textlayout.elements;
                    List<CompositeRun> tableBlocks = new ArrayList<>();
                    for (int pos = 0; pos < elements.size(); pos++)
                    {
                        if (!(elements.get(pos) instanceof RunList))
                        {
                            LogUtils.logMessage(textlayout, "there should be all FTable elements");
                        } else
                        {
                            RunList table = (RunList) elements.get(pos);
                            // Tables with no runs are dropped, so they never take up a line.
                            if (!CollectionUtils.isEmpty(table.runs))
                            {
                                tableBlocks.add(new CompositeRun(table, paint, textlayout.context, callback));
                            }
                        }
                    }
                    // Width usable for tables is the full width minus both margins, e.g. 800 - 20
                    // - 20 = 760.
                    float maxWidth = textlayout.width - callback.getMarginStart() - callback.getMarginEnd();
                    // Tables share a line four or two at a time when they fit; a table wider than the line is laid out cell by cell.
                    // Running out of lines falls through to the general layout below.
                    while (true)
                    {
                        if (tableBlocks.size() == 0)
                        {
                            break layout;
                        }
                        GroupNode line = textlayout.newLine(paint, cachedLineCount, format);
                        if (line == null)
                        {
                            break;
                        }
                        // With three or more tables left, up to four go on one line at a quarter
                        // width each, provided every candidate measures no wider than a quarter;
                        // the last one is measured with false. With maxWidth 800 the quarter is
                        // 200, so five tables of width 180 put four on this line and leave one.
                        if (tableBlocks.size() > 2)
                        {
                            float quarter = maxWidth / 4.0F;
                            int count = tableBlocks.size() >= 4 ? 4 : tableBlocks.size();
                            boolean fits = true;
                            for (int pos = 0; pos < count; pos++)
                            {
                                if (tableBlocks.get(pos).measureWidth(pos != count - 1) > quarter)
                                {
                                    fits = false;
                                    break;
                                }
                            }
                            if (fits)
                            {
                                for (int pos = 0; pos < count; pos++)
                                {
                                    // Index 0 each time, because remove(0) moves the next table to
                                    // the front.
                                    tableBlocks.get(0).getBounds().width = quarter;
                                    line.addElement(tableBlocks.remove(0));
                                }
                                textlayout.lines.add(line);
                                continue;
                            }
                        }
                        // Otherwise two tables share a line at half width each; the first is
                        // measured with true and its partner with false.
                        float half = maxWidth / 2.0F;
                        if (tableBlocks.get(0).measureWidth(true) <= half)
                        {
                            tableBlocks.get(0).getBounds().width = half;
                            line.addElement(tableBlocks.remove(0));
                            if (tableBlocks.size() == 0)
                            {
                                textlayout.lines.add(line);
                                break layout;
                            }
                            // When the partner is too wide, the half-width table keeps its line
                            // alone and the partner goes to the full-width check on a fresh line.
                            if (tableBlocks.get(0).measureWidth(false) <= half)
                            {
                                tableBlocks.get(0).getBounds().width = half;
                                line.addElement(tableBlocks.remove(0));
                                textlayout.lines.add(line);
                                continue;
                            }
                            textlayout.lines.add(line);
                            line = textlayout.newLine(paint, cachedLineCount, format);
                            if (line == null)
                            {
                                break;
                            }
                        }
                        // A table that fits the whole usable width gets a line of its own at its
                        // measured width.
                        if (tableBlocks.get(0).measureWidth(false) <= maxWidth)
                        {
                            line.addElement(tableBlocks.remove(0));
                            textlayout.lines.add(line);
                            continue;
                        }
                        // A table wider than the line has its cells laid out as text runs, which
                        // may start new lines; layoutRun returns the line to keep filling.
                        for (TextRun cell : tableBlocks.remove(0).source.runs)
                        {
                            line = textlayout.layoutRun(line, cell, paint, cachedLineCount, format, callback);
                            if (line == null)
                            {
                                break;
                            }
                        }
                        // A null line means no further line could be created, which ends table
                        // layout.
                        if (line == null)
                        {
                            break;
                        }
                        textlayout.lines.add(line);
                    }
                }
                // This layout serves every paragraph whose first element is not a RunList; RunList
                // elements match none of the branches and are passed over.
                GroupNode line = textlayout.newLine(paint, cachedLineCount, format);
                if (line != null)
                {
                    float maxWidth = textlayout.width - callback.getMarginStart() - callback.getMarginEnd();
                    Iterator<LayoutNode> iterator = textlayout.elements.iterator();
                    // A block that does not fit the rest of the current line starts a new one
                    while (true)
                    {
                        if (!iterator.hasNext())
                        {
                            // The last line is kept only if it holds something, so a trailing
                            // break adds no empty line.
                            if (line.children2.size() > 0)
                            {
                                textlayout.lines.add(line);
                            }
                            break;
                        }
                        LayoutNode element = iterator.next();
                        if (element instanceof TextRun)
                        {
                            // layoutRun wraps the text and returns the line to keep filling; null
                            // stops layout.
                            line = textlayout.layoutRun(line, (TextRun) element, paint, cachedLineCount, format, callback);
                            if (line == null)
                            {
                                break;
                            }
                        } else if (element instanceof ImageRefNode)
                        {
                            ImageNode block = new ImageNode((ImageRefNode) element, maxWidth, callback, paint, textlayout.context);
                            // The fit test uses the full width, not maxWidth, and a block is still
                            // added to an empty line even when it is wider than the space left, so
                            // an oversized block gets a line to itself.
                            if (line.children2.size() > 0 && TextLayout.remainingWidth(textlayout.width, line) < block.getBounds().width)
                            {
                                textlayout.lines.add(line);
                                line = textlayout.newLine(paint, cachedLineCount, format);
                                if (line == null)
                                {
                                    break;
                                }
                            }
                            line.addElement(block);
                        } else if (element instanceof SizedNode)
                        {
                            BoxTextNode block = new BoxTextNode((SizedNode) element, maxWidth, callback, paint);
                            if (line.children2.size() > 0 && TextLayout.remainingWidth(textlayout.width, line) < block.getBounds().width)
                            {
                                textlayout.lines.add(line);
                                line = textlayout.newLine(paint, cachedLineCount, format);
                                if (line == null)
                                {
                                    break;
                                }
                            }
                            line.addElement(block);
                        } else if (element instanceof BlankSpec)
                        {
                            BlankSpec composite = (BlankSpec) element;
                            if (!(composite instanceof BlankSpec))
                            {
                                break;
                            }
                            TextMeasuredNode block = new BlankSetElement(composite, maxWidth, callback, paint);
                            if (line.children2.size() > 0 && TextLayout.remainingWidth(textlayout.width, line) < block.getBounds().width)
                            {
                                textlayout.lines.add(line);
                                line = textlayout.newLine(paint, cachedLineCount, format);
                                if (line == null)
                                {
                                    break;
                                }
                            }
                            line.addElement(block);
                        } else if (element instanceof IndexedNode)
                        {
                            // The bitmap comes from the delegate through the host at layout time.
                            BitmapNode block = new BitmapNode(callback.loadImage((IndexedNode) element), paint);
                            if (line.children2.size() > 0 && TextLayout.remainingWidth(textlayout.width, line) < block.getBounds().width)
                            {
                                textlayout.lines.add(line);
                                line = textlayout.newLine(paint, cachedLineCount, format);
                                if (line == null)
                                {
                                    break;
                                }
                            }
                            line.addElement(block);
                        } else if (element instanceof EmptyNode)
                        {
                            // An EmptyNode forces a line break and adds the current line even when
                            // that line is empty.
                            textlayout.lines.add(line);
                            line = textlayout.newLine(paint, cachedLineCount, format);
                            if (line == null)
                            {
                                break;
                            }
                        }
                    }
                }
            }
            // The cache is refreshed even when layout stopped early, and the delegate is told the
            // number of lines actually produced.
            measureCache = paragraph.measureBounds();
            measuredSize = l;
            delegate.setLineCount(getIndex(), paragraph.lines.size());
        }
        // Width keeps the parent's size and mode; height is always exact.
        l = View.MeasureSpec.makeMeasureSpec(l, k);
        float height = measureCache.height;
        // In thumbnail mode one lineSpace is taken off the height, e.g. 120 with lineSpace 8 gives
        // 112; 0x40000000 is MeasureSpec.EXACTLY.
        super.onMeasure(l, View.MeasureSpec.makeMeasureSpec((int) ((delegate.getDisplayMode() == BaseUbbView.DisplayMode.THUMBNAIL ? -lineSpace : 0.0F) + height), 0x40000000));
    }

    @Override
    protected final void onDraw(Canvas canvas1)
    {
        canvas = canvas1;
        // Rendering below registers the regions again, so regions from the previous draw are
        // dropped first.
        clickableRegions.clear();
        UbbPosition ubbposition = new UbbPosition();
        ubbposition.paragraphIndex = index;
        // One params object is reused for every line; only its position, line index and rect
        // change between lines.
        RenderableParams params = RenderableParams.newInstance().setCanvas(canvas1).setUbbPosition(ubbposition).setScreenPortrait(ViewUtils.isPortrait(getContext())).setDelegate(newCallback);
        TextLayout textlayout = paragraph;
        // y starts at the space before the paragraph that was set during measure.
        float f = textlayout.top;
        textlayout.charCount = 0;
        textlayout.lineIndex = 0;
        int lineNumber = 0;
        for (GroupNode groupnode : textlayout.lines)
        {
            Bounds bounds = groupnode.getBounds();
            float f1 = 0.0F;
            if (textlayout.alignment == 1)
            {
                f1 = (textlayout.width - bounds.width) / 2.0F;
            } else if (textlayout.alignment == 2)
            {
                f1 = textlayout.width - bounds.width;
            }
            params.getUbbPosition().lineIndex = lineNumber;
            params.setX(f1).setY(f).setfRect(new Bounds());
            // The line also keeps its x offset in spacing.
            groupnode.spacing = f1;
            groupnode.render(params);
            // The next line starts below this one plus the line spacing; y 10, height 30 and
            // spacing 8 give 48.
            f += bounds.height + textlayout.lineSpacing;
            lineNumber++;
            // charCount and lineIndex are running totals over the lines, reset at the start of
            // each draw.
            textlayout.charCount += groupnode.charCount;
            int i = textlayout.lineIndex;
            textlayout.lineIndex = groupnode.childCount + i;
        }
        if (delegate != null)
        {
            // The delegate hears that this paragraph is drawn only after every line has rendered.
            delegate.onDrawn(getIndex());
        }
        laidOut = true;
        beenDraw = true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionevent)
    {
        float f = motionevent.getX();
        float f1 = motionevent.getY();
        // Regions are tested in the order they were registered, and the first one containing the
        // point takes the event.
        for (LayoutEntry layoutentry : clickableRegions)
        {
            if (!layoutentry.bound.contains(f, f1))
            {
                continue;
            }
            // A press marks the region; a release on a marked region is a click
            boolean flag;
            switch (motionevent.getAction())
            {
            // ACTION_DOWN marks the region; ACTION_UP fires a click only if that region was
            // marked, then clears the mark, so a release without a press in that region does
            // nothing.
            case 0:
                layoutentry.dirty = true;
                flag = false;
                break;
            case 1:
                flag = layoutentry.dirty;
                layoutentry.dirty = false;
                break;
            default:
                flag = false;
                break;
            }
            if (flag)
            {
                delegate.onClick(index, layoutentry.element);
            }
            // Any event inside a region is consumed, including the down, so the view keeps
            // receiving the later events of the gesture.
            return true;
        }
        // Touches outside every region go to the default View handling.
        return super.onTouchEvent(motionevent);
    }

    public final Canvas getCanvas()
    {
        return canvas;
    }

    /**
     * Filled through newCallback during draw and read by onTouchEvent to find the touched element.
     */
    List<LayoutEntry> clickableRegions = new ArrayList<>();
}
