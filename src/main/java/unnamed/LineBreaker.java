/*
 * Splits a character span into lines, one call at a time. Each nextLine call first takes as many
 * characters as fit the given width, using Paint.breakText and possibly a wider measuring search.
 * It then steps the break back until it falls between two characters that may be separated.
 * Finally it advances an internal offset, so the next call starts where this one ended. Calls must
 * run in order on one instance.
 */
package unnamed;

import android.graphics.Paint;
import android.util.Pair;

import com.zensazo.android.common.util.CharUtils;

import java.util.Arrays;

public final class LineBreaker {
    /**
     * Characters that must not end a line; the back-off loop rejects any break placed right after
     * one of them.
     */
    private static final char[] leadingChars = new char[]{
            '(',  // Punctuation start
            '（', // Full-width punctuation start
            '[',
            '‘',
            '“',
            '《',
            '-',
            '①', '②', '③', '④', '⑤', '⑥', '⑦', '⑧', '⑨', '⑩', '⑪', '⑫', '⑬', '⑭', '⑮', '⑯', '⑰', '⑱', '⑲', '⑳'};

    /**
     * Characters that must not start a line; a break right before one of them is rejected. '-' is
     * in both lists, so the back-off loop rejects any break that touches a hyphen.
     */
    private static final char[] trailingChars = new char[]{
            ',',
            '，',
            '.',
            '。',
            '；',
            ';',
            '！',
            '!',
            '？',
            '?',
            ':',
            '：',
            ')',
            '）',
            ']',
            '’',
            '”',
            '%',
            '、',
            '》',
            '-'};

    // sorted for Arrays.binarySearch()
    static {
        Arrays.sort(leadingChars);
        Arrays.sort(trailingChars);
    }

    private CharSpan source;
    private Paint paint;
    /**
     * Absolute index into source.chars of the first character not yet returned; it starts at 0.
     */
    private int offset = 0;
    private int end = 0;
    /**
     * Upper bound, in characters, for the measuring search.
     */
    private final int maxBreak;

    public LineBreaker(CharSpan source, Paint paint) {
        this.maxBreak = 40;
        this.source = source;
        this.paint = paint;
    }

    /**
     * @return the end (character position) of the next segment together with
     * the segment itself.
     */
    public final Pair<Integer, CharSpan> nextLine(float
            suggestion, float left) {
        int remaining = source.end - offset;
        // count is the number of characters from offset whose measured width fits within left.
        int count = paint.breakText(source.chars, offset, remaining, left, null);
        // When an 'f' is followed by 'i', the break count is refined by measuring.
        if (count < remaining) {
            char[] chars = source.chars;
            boolean hasI = false;
            // This scan runs from offset + 1 to the end of the whole chars array, not only to
            // source.end.
            for (int j = offset + 1; j < chars.length; ++j) {
                if (chars[j] == 'i' && chars[j - 1] == 'f') {
                    hasI = true;
                    break;
                }
            }
            if (hasI) {
                int left1 = count;
                // The search never lowers count. For example, with count 10 and remaining 50, it
                // tries 40; if that is too wide it tries 25; if 25 fits, count becomes 25, and so
                // on, ending with the longest prefix under 40 characters that fits. When count is
                // already 40 or more, the loop does not run.
                int right = Math.min(remaining, maxBreak);
                int mid = right;
                while(left1 < right) {
                    float width1 = paint.measureText(source.chars, offset, mid);
                    if (width1 <= left) {
                        left1 = mid + 1;
                        count = mid;
                    } else {
                        right = mid;
                    }
                    mid = (left1 + right) / 2;
                }
            }
        }
        int start = offset;
        // completeLine holds when the available width equals the suggested full width.
        boolean completeLine = suggestion == left;
        if (offset + count < source.end) {
            int attempt = count;
            boolean ok;
            // Tries break points from count down to 1. For example, if count is 5 and chars[offset
            // + 4] is '(', attempt 5 is rejected, so the '(' moves to the next line. The rejected
            // cases are: a break inside a Latin word or number, a break between a letter and an
            // ASCII symbol, and a break after ',', '.' or ':' that comes before a letter or digit.
            for (; attempt > 0; --attempt) {
                ok = true;
                if (offset + attempt < source.chars.length) {
                    char a = source.chars[offset + attempt - 1],
                            b = source.chars[offset + attempt];
                    if (CharUtils.isLatinLetterOrDigit(a) && CharUtils.isLatinLetterOrDigit(b)) {
                        ok = false;
                    } else if ((CharUtils.isLatinLetter(a)
                            && CharUtils.isAsciiSymbol(b))
                            || (CharUtils.isAsciiSymbol(a)
                            && CharUtils.isLatinLetter(b))) {
                        ok = false;
                    } else if ((a == ',' && CharUtils.isLatinLetterOrDigit(b))
                            || (a == '.' && CharUtils.isLatinLetterOrDigit(b))
                            || (a == ':' && CharUtils.isLatinLetterOrDigit(b))) {
                        ok = false;
                    } else if (Arrays.binarySearch(leadingChars, a) >= 0) {
                        // don't leave an opening character at the end of a line.
                        ok = false;
                    } else if (Arrays.binarySearch(trailingChars, b) >= 0) {
                        ok = false;
                    }
                }
                if (!ok) continue;
                break;
            }
            // If no allowed break exists, a full-width line keeps the measured count so that text
            // still advances. A partial line gets count 0, which yields an empty segment and
            // leaves the text for a new line.
            if (attempt > 0 || !completeLine) {
                count = attempt;
            }
            // Characters matched by CharUtils.isTrailingSpace right after the break are pulled onto this line.
            while (offset + count < source.end) {
                if (!CharUtils.isTrailingSpace(source.chars[offset + count]))
                    break;
                ++count;
            }
        } else {
            // The rest of the span fits, so everything is taken.
            count = source.end - offset;
        }

        // end is absolute. Once offset reaches source.end, later calls return an empty span ending
        // at source.end.
        end = start + count;
        CharSpan charSpan = new CharSpan(source, offset, end);
        offset = end;
        return new Pair<>(end, charSpan);
    }
}
