/*
 * A span of characters drawn with one paint, acting as a layout node that can hold underline and
 * text children. Unless the host is selectable without highlight, the constructor fills
 * segment.widths with each character's x offset, records the last character's width, and counts
 * Latin words into extent. getBounds measures lazily from the font metrics, then lays out and
 * measures the children once. renderContent draws the span at the given baseline position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zensazo.android.common.ubb.data.RenderableParams;
import com.zensazo.android.common.ubb.util.WordUtils;
import com.zensazo.android.common.util.CharUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TextBlock extends MeasuredNode {
    protected CharSpan segment;
    protected Paint paint;
    protected Bounds bounds;
    /**
     * Holds the color argument of the four-argument constructor. When it is zero, applyColor
     * leaves the paint's color alone.
     */
    private int alignmentMode = 0;
    /**
     * The set returned by getAllowedParents.
     */
    private static final
Set<Class<? extends LayoutNode>> supportedTypes = new HashSet<>();
    static {
        supportedTypes.add(UnderlineBlock.class);
        supportedTypes.add(TextRenderable.class);
    }

    public TextBlock(CharSpan segment, Paint paint) {
        // Leaves layout null, because only the LayoutHost constructors assign it.
        this(segment, paint, true, false);
    }

    private TextBlock(CharSpan segment, Paint paint, boolean selectable, boolean withHighlight) {
        this.segment = segment;
        this.paint = paint;
        // units is the number of characters in the span.
        units = segment.length();
        if (!selectable || withHighlight) {
            // find word breaking info and characters' positions.
            final float[] widths = this.segment.widths;
            // widths must have room for one entry per character. Each entry is the x offset of
            // that character from the span's start. For character widths 10, 12 and 8, widths
            // becomes [0, 10, 22] and lastCharWidth is 8, so the span ends at 30. A null or empty
            // array skips this step, and lastCharWidth stays 0.
            if (widths != null && widths.length != 0) {
                widths[0] = 0;
                for (int i = this.segment.start + 1; i < this.segment.end; ++i) {
                    widths[i - this.segment.start]
                            = widths[i - this.segment.start - 1]
                            + this.paint.measureText(this.segment.chars, i - 1, 1);
                }
                lastCharWidth = this.paint.measureText(
                        this.segment.chars, this.segment.end - 1, 1);
            }
            char[] chars = this.segment.chars;
            final int start = this.segment.start;
            final int end = this.segment.end;
            // An invalid range yields no words.
            if (chars == null || start < 0 || end > chars.length) {
                extent = 0;
            } else {
                final String text = String.valueOf(chars, start, end - start);
                List<String> words;
                if (StringUtils.isEmpty(text)) {
                    words = new ArrayList<>();
                } else {
                    words = new ArrayList<>();
                    // type carries over from the previous word, but the word's first character
                    // always overwrites it, because that character is a letter or digit.
                    WordUtils.CharType type = null;
                    char[] ca = text.toCharArray();
                    final int len = ca.length;
                    // Words are maximal runs that start with a character matched by CharUtils.isLatinLetter or
                    // CharUtils.isAsciiDigit; characters between words are skipped.
                    for (int i = 0; i < len;) {
                        char ch = ca[i];
                        if (!CharUtils.isLatinLetter(ch)
                                && !CharUtils.isAsciiDigit(ch)) {
                            ++i;
                            continue;
                        }
                        // j scans forward from the word's first character. Each case either
                        // records the character's type and goes on, or ends the word before ca[j].
                        int j = i;
                        for (; j < len; ++j) {
                            ch = ca[j];
                            if (CharUtils.isLatinLetter(ch)) {
                                type = WordUtils.CharType.LETTER;
                            } else if (CharUtils.isAsciiDigit(ch)) {
                                type = WordUtils.CharType.DIGIT;
                            } else if (ch == '-') {
                                // A hyphen always joins the word, so "well-known" and "abc-" each
                                // count as one word.
                                type = WordUtils.CharType.HYPHEN;
                            } else if (ch == ',') {
                                // A comma stays in the word only after a DIGIT and before a
                                // character matched by CharUtils.isAsciiDigit.
                                if (type == WordUtils.CharType.DIGIT && j + 1 < len
                                        && CharUtils.isAsciiDigit(ca[j + 1])) {
                                    // For example, in "1,000.5" both the comma and the dot sit
                                    // between digits, so the whole string is one word.
                                    type = WordUtils.CharType.COMMA;
                                } else {
                                    break;
                                }
                            } else if (ch == '.') {
                                if (type == WordUtils.CharType.LETTER && j + 1 < len
                                        && CharUtils.isLatinLetter(ca[j + 1])) {
                                    // For example, "U.S." yields the word "U.S": the final dot has
                                    // no following letter, so the word ends before it.
                                    type = WordUtils.CharType.DOT;
                                } else if (type == WordUtils.CharType.DIGIT && j + 1 < len
                                        && CharUtils.isAsciiDigit(ca[j + 1])) {
                                    type = WordUtils.CharType.DOT;
                                } else {
                                    break;
                                }
                            } else if (ch == '\'' || ch == '’') {
                                // After a LETTER, an apostrophe joins a following CharUtils.isLatinLetter
                                // character. After 's' and before a space character it is kept as
                                // the word's last character. In any other case the word ends
                                // before it.
                                if (type == WordUtils.CharType.LETTER && j + 1 < len) {
                                    if (CharUtils.isLatinLetter(ca[j + 1])) {
                                        type = WordUtils.CharType.QUOTE;
                                    } else if (Character.isSpaceChar(ca[j + 1])
                                            && j > 0 && ca[j - 1] == 's') {
                                        // For example, in "James' book" the word is "James'". j
                                        // moves past the apostrophe, so the apostrophe stays in
                                        // the word.
                                        ++j;
                                        break;
                                    } else {
                                        break;
                                    }
                                } else if (type == WordUtils.CharType.DIGIT && j + 1 < len
                                        && ca[j + 1] == 's') {
                                    // For example, "1990's" stays one word.
                                    type = WordUtils.CharType.QUOTE;
                                } else {
                                    break;
                                }
                            } else if (ch == ':') {
                                // A colon stays in the word only between a DIGIT and a character
                                // matched by CharUtils.isAsciiDigit.
                                if (type == WordUtils.CharType.DIGIT && j + 1 < len
                                        && CharUtils.isAsciiDigit(ca[j + 1])) {
                                    type = WordUtils.CharType.COLON;
                                } else {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        String part = new String(ca, i, j - i);
                        words.add(part);
                        // The character that ended the word is examined again by the outer loop,
                        // which skips it unless it starts a new word.
                        i = j;
                    }
                }
                // extent is the word count. The words list itself is used only for counting.
                extent
= words.size();
            }
        }
    }

    /**
     * Takes {@code isSelectable()} and {@code hasHighlight()} from the given
     * {@code LayoutHost}. The constructor without a {@code LayoutHost} treats
     * the block as selectable without highlight and so skips measuring
     * character positions and words.
     */
    public TextBlock(CharSpan segment, Paint paint, LayoutHost layout) {
        // layout must be non-null, since its options are read before the field is set.
        this(segment, paint, layout.isSelectable(), layout.hasHighlight());
        this.layout = layout;
    }

    public TextBlock(CharSpan segment, Paint paint, int color,
            LayoutHost layout) {
        this(segment, paint, layout);
        alignmentMode = color;
    }

    LayoutHost layout;

    // width of the last character of the segment.
    public float lastCharWidth = 0;
    @Override
    public Bounds getBounds() {
        // Computed once. With ascent -20 and descent 5, the bounds are (0, -20, width, 25),
        // placing the baseline at y 0. layoutChildren and measureChildren run only on this first
        // call.
        if (bounds == null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            float top = fm.ascent;
            float width = paint.measureText(segment.chars, segment.start, segment.length());
            float height = fm.descent - fm.ascent;
            bounds = new Bounds(0, top, width, height);
            layoutChildren();
            measureChildren(bounds);
        }
        return bounds;
    }
    @Override
    protected final Set<Class<? extends LayoutNode>> getAllowedParents() {
        return supportedTypes;
    }

    @Override
    public final void appendNodes(NodeSet nodeSet) {
        // Keeps node order. UnderlineStyle nodes become UnderlineBlocks that use this block's
        // paint, TextNodes become TextRenderables, and other node types are ignored.
        for (LayoutNode child : nodeSet.nodes) {
            if (child instanceof UnderlineStyle) {
                addChild(new UnderlineBlock(
                        (UnderlineStyle) child, paint));
            } else if (child instanceof TextNode) {
                TextNode node = (TextNode) child;
                addChild(new TextRenderable(node.text));
            }
        }
    }

    public final CharSpan getSegment() {
        return segment;
    }

    public final Paint getPaint() {
        return paint;
    }

    @Override
    protected void renderContent(RenderableParams param) {
        Canvas canvas = param.getCanvas();
        // drawText treats param's y as the text baseline.
        canvas.drawText(segment.chars, segment.start, segment.length(), param.getX(), param.getY(), paint);
    }


    final public void applyColor(Context context) {
        // Sets the color on the block's own paint, which other blocks built with the same Paint
        // also see.
        if (alignmentMode != 0) {
            int color = ThemeUtils.getColorForCurrentTheme(context, alignmentMode);
            paint.setColor(color);
        }
    }
}
