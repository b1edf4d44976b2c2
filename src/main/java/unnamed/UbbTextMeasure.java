/*
 * Character-level geometry for the CharSpan of a TextBlock: finding the character at an x offset,
 * measuring one character, storing a cursor position and drawing a selection highlight. widths
 * holds one value per character of the span, indexed from the span's start, and drawHighlight uses
 * it as each character's x offset within the block. locateOffset clamps a selection end to this
 * block by comparing paragraph, line and element indexes, in that order.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.Pair;

public abstract class UbbTextMeasure
{
    /**
     * Returns the last index j with widths[j] <= f, capped at the span's last character, along
     * with widths[j] and that character's width. With widths [0, 10, 22, 30] and f 25, the result
     * is index 2, 22 and the width of character 2.
     */
    public static Pair<Integer, Pair<Float, Float>> findCharIndexAtOffset(@NonNull TextBlock textBlock, float f)
    {
        CharSpan charSpan = textBlock.getSegment();
        float[] widths = charSpan.widths;
        // An empty widths array or an offset at or left of 0 gives index 0 and zero widths.
        if (ArrayUtils.isEmpty(widths) || f <= 0.0F)
        {
            return new Pair(Integer.valueOf(0), new Pair(Float.valueOf(0.0F), Float.valueOf(0.0F)));
        }
        // Advance while the next character still starts at or before the offset
        int j = 1;
        for (int i = charSpan.start + 1; i < charSpan.end && !(widths[j] > f); i++, j++)
        {
        }
        // The loop stops one past the match, or at the span's length, hence the step back.
        j--;
        return new Pair(Integer.valueOf(j), new Pair(Float.valueOf(widths[j]), Float.valueOf(measureCharAt(textBlock, j))));
    }

    /**
     * i is relative to the span start and must lie inside it.
     */
    public static float measureCharAt(@NonNull TextBlock textBlock, int i)
    {
        CharSpan charSpan = textBlock.getSegment();
        Paint paint = textBlock.getPaint();
        return paint.measureText(charSpan.chars, charSpan.start + i, 1);
    }

    /**
     * Highlights the part of this block between two selection ends and, when stringbuilder is
     * non-null, appends the selected characters to it.
     */
    public static void drawHighlight(TextBlock textBlock, Canvas canvas, float f1, float f2, 
            Bounds bounds, Paint paint1, UbbPosition ubbPosition, UbbPosition ubbPosition1, 
            UbbPosition ubbPosition2, StringBuilder stringbuilder)
    {
        CharSpan charSpan = textBlock.getSegment();
        Pair pair = locateOffset(textBlock, ubbPosition, ubbPosition1);
        Pair pair1 = locateOffset(textBlock, ubbPosition, ubbPosition2);
        int i = ((Integer)pair.first).intValue();
        int j;
        if (((Float)pair.second).floatValue() > 0.0F)
        {
            j = 1;
        } else
        {
            j = 0;
        }
        // A non-zero extra width moves an end one character on; with start (2, 0) and end (4, 6)
        // the range is 2 to 5, three characters.
        j = j + i;
        i = ((Integer)pair1.first).intValue();
        int k;
        if (((Float)pair1.second).floatValue() > 0.0F)
        {
            k = 1;
        } else
        {
            k = 0;
        }
        // An empty or reversed range draws nothing and appends nothing.
        if (j >= i + k)
        {
            return;
        }
        // Either end being past the span's last index also stops the draw.
        if (((Integer)pair.first).intValue() >= charSpan.length() || ((Integer)pair1.first).intValue() >= charSpan.length())
        {
            return;
        }
        if (charSpan.widths != null)
        {
            // x runs from each end's character offset plus its extra width, shifted by f1; y
            // covers the block's bounds shifted by f2.
            canvas.drawRect(f1 + charSpan.widths[((Integer)pair.first).intValue()] + ((Float)pair.second).floatValue(), bounds.top + f2, f1 + charSpan.widths[((Integer)pair1.first).intValue()] + ((Float)pair1.second).floatValue(), f2 + bounds.top + bounds.height, paint1);
        }
        if (stringbuilder != null)
        {
            j = charSpan.start + (((Integer)pair.first).intValue() + (((Float)pair.second).floatValue() != 0.0F ? 1 : 0));
            k = charSpan.start + (((Integer)pair1.first).intValue() + (((Float)pair1.second).floatValue() != 0.0F ? 1 : 0));
            StringBuilder selected = new StringBuilder();
            if (j < k)
            {
                selected.append(String.valueOf(charSpan.chars, j, k - j));
            }
            stringbuilder.append(selected);
        }
    }

    /**
     * i must be a valid index into both afloat and the span.
     */
    public static void setCursorPosition(@NonNull UbbPosition ubbPosition, @NonNull TextBlock textBlock, int i, float afloat[], int j)
    {
        ubbPosition.charOffset = i;
        ubbPosition.lineSpacing = afloat[i];
        ubbPosition.wrapLimit = measureCharAt(textBlock, i);
        ubbPosition.marginRight = j;
    }

    /**
     * Clamps a selection end, ubbPosition1, to the block at ubbPosition: an end before the block
     * maps to its start (0, 0), an end after it maps to its last character with lastCharWidth, and
     * an end inside it keeps its own charOffset and wrapPadding.
     */
    private static Pair<Integer, Float> locateOffset(@NonNull TextBlock textBlock, UbbPosition ubbPosition, UbbPosition ubbPosition1)
    {
        CharSpan charSpan = textBlock.getSegment();
        // An empty span always gives (0, 0).
        if (charSpan.length() == 0)
        {
            return new Pair(Integer.valueOf(0), Float.valueOf(0.0F));
        }
        if (ubbPosition1.paragraphIndex < ubbPosition.paragraphIndex)
        {
            return new Pair(Integer.valueOf(0), Float.valueOf(0.0F));
        }
        if (ubbPosition1.paragraphIndex > ubbPosition.paragraphIndex)
        {
            return new Pair(Integer.valueOf(charSpan.length() - 1), Float.valueOf(textBlock.lastCharWidth));
        }
        if (ubbPosition1.lineIndex < ubbPosition.lineIndex)
        {
            return new Pair(Integer.valueOf(0), Float.valueOf(0.0F));
        }
        if (ubbPosition1.lineIndex > ubbPosition.lineIndex)
        {
            return new Pair(Integer.valueOf(charSpan.length() - 1), Float.valueOf(textBlock.lastCharWidth));
        }
        if (ubbPosition1.elementIndex < ubbPosition.elementIndex)
        {
            return new Pair(Integer.valueOf(0), Float.valueOf(0.0F));
        }
        if (ubbPosition1.elementIndex > ubbPosition.elementIndex)
        {
            return new Pair(Integer.valueOf(charSpan.length() - 1), Float.valueOf(textBlock.lastCharWidth));
        } else
        {
            return new Pair(Integer.valueOf(ubbPosition1.charOffset), Float.valueOf(ubbPosition1.wrapPadding));
        }
    }
}
