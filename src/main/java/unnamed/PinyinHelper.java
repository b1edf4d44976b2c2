/*
 * Aligns pinyin strings with Chinese text and lays the text out as rows of character cells with
 * pinyin above. annotate rewrites an article's pinyin into a marked form: "_" joins syllables
 * within a run of characters, "," stands for punctuation and "." for sentence-splitting
 * punctuation. fillLine splits that form back into tokens and builds one cell per character,
 * spacer run or opening bracket. It centres each row by placing the first half of the cells in a
 * right-aligned column and the rest in a left-aligned one. Row capacity is derived from the screen
 * width, the margins and the measured character width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zensazo.android.common.poetry.data.Article;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PinyinHelper {
    public static void annotate(Article article) {
        if (article != null) {
            article.setTitlePinyin(alignPinyin(article.getTitle(), article.getTitlePinyin()));
            List<String> content = article.getContent();
            List<String> pinyins = article.getContentPinyin();
            List<String> annotatedPinyins = new ArrayList<>();
            // Content and pinyin lists are read in parallel; a pinyin list shorter than content
            // throws here, outside alignPinyin's catch.
            for (int i = 0; i < content.size(); i++) {
                annotatedPinyins.add(alignPinyin(content.get(i), pinyins.get(i)));
            }
            article.setContentPinyin(annotatedPinyins);
        }
    }

    /**
     * Example: line "床前，明月。" with pinyin "chuang qian ming yue" gives "chuang_qian.ming_yue.",
     * because "_" is added only when the next character is not punctuation. Any failure, including
     * running out of pinyin, logs and returns "".
     */
    private static String alignPinyin(String line, String pinyin) {
        try {
            pinyin = pinyin.trim();
            // Syllables may be separated by a space, "·" or "/".
            String[] pinyinArray = pinyin.split(" |·|/");
            StringBuilder sb = new StringBuilder();
            int pyIndex = 0;
            for (int i = 0; i < line.length(); i++) {
                char ch = line.charAt(i);
                if (PoetryHelper.isSplitPunct(ch)) {
                    // Closing quotes after a split mark each add ","; for example, "。”" yields
                    // ",.".
                    while (i < line.length() - 1 && PoetryHelper.isClosingQuote(line.charAt(i + 1))) {
                        ++i;
                        sb.append(",");
                    }
                    sb.append(".");
                } else if (PoetryHelper.isAnyPunct(ch)) {
                    sb.append(",");
                } else {
                    // A line with more non-punctuation characters than syllables throws here, and
                    // the catch turns that into "".
                    String s = pinyinArray[pyIndex];
                    sb.append(s);
                    if (i < line.length() - 1 && !PoetryHelper.isAnyPunct(line.charAt(i + 1))) {
                        sb.append("_");
                    }
                    pyIndex++;
                }
            }
            return sb.toString();
        } catch (Throwable exception) {
            LogUtils.logMessage(PinyinHelper.class.getSimpleName(), "sentence: " + line + " pinyin:" + pinyin);
            return "";
        }
    }

    /**
     * String.split drops trailing empty strings, so "a.b." gives ["a", "b"], but a leading dot
     * keeps an empty first segment.
     */
    public static List<String> splitByDot(List<String> lines) {
        List<String> result = new LinkedList<>();
        for (String line : lines) {
            String[] segments = line.split("\\.");
            for (String segment : segments) {
                result.add(segment);
            }
        }
        return result;
    }

    /**
     * Inverts alignPinyin's markers: "chuang_qian.ming_yue." yields four tokens, one for each
     * pinyin-bearing character.
     */
    private static String[] splitPinyinTokens(String pinyin) {
        String[] pinyinArray = pinyin.split("_|,|\\." );
        List<String> nonEmpty = new ArrayList<>();
        for (String py : pinyinArray) {
            if (!StringUtils.isBlank(py)) {
                nonEmpty.add(py);
            }
        }
        return nonEmpty.toArray(new String[0]);
    }

    /**
     * Integer division: for example, 930 pixels of usable width and a character width of 60 give
     * 15 cells.
     */
    private static int getMaxCharsPerLine() {
        int sUbbViewTextWidth = WordItemView.measureCharWidth();
        int res = (ScreenMetrics.screenWidth - 2 * SizeConstants.margin15 - SizeConstants.margin20) / sUbbViewTextWidth;
        return res;
    }

    /**
     * Counts every character, punctuation included, against the row capacity and stops at the
     * first overlong line.
     */
    public static boolean exceedsLine(List<String> lines) {
        int maxCharsPerLine = getMaxCharsPerLine();
        for (String line : lines) {
            if (line.length() > maxCharsPerLine) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blank lines are skipped, but pinyins is still indexed by the line's position, so the two
     * lists must stay aligned.
     */
    public static void fillLayout(LinearLayout container, List<String> lines, List<String> pinyins) {
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (!StringUtils.isBlank(line)) {
                fillLine(container, line, pinyins.get(i), 17);
            }
        }
    }

    /**
     * Returns a map from each cell's start index in line to its view. Trailing punctuation shares
     * the cell of the character before it, so it has no entry of its own.
     */
    public static Map<Integer, WordItemView> fillLine(LinearLayout container, String line, String pinyin, int textSize) {
        Map<Integer, WordItemView> charMap = new HashMap<>();
        LinearLayout row = addRow(container);
        int maxCharsPerLine = getMaxCharsPerLine();
        String[] pinyinTokens = splitPinyinTokens(pinyin);
        int charPerRow = pinyinTokens.length;
        // spacer runs and opening brackets take a cell without a pinyin token
        for (int i = 0; i < line.length(); ) {
            char ch = line.charAt(i);
            if (PoetryHelper.isSpacer(ch)) {
                charPerRow += 1;
                while (i < line.length() && PoetryHelper.isSpacer(line.charAt(i))) {
                    i++;
                }
            } else if (PoetryHelper.isOpeningBracket(ch)) {
                charPerRow += 1;
                i += 1;
            } else {
                i += 1;
            }
        }
        // charPerRow is the cell count of the current row and drives the centring below.
        charPerRow = Math.min(charPerRow, maxCharsPerLine);
        int wordPerRow = 0;
        int pinyinIndex = 0;
        LinearLayout placeholder = null;
        int next;
        for (int i = 0; i < line.length(); i = next) {
            // For an even count such as 4, cells 0–1 go into a right column and a left column
            // opens at cell 2. For an odd count such as 5, cells 0–1 go right, cell 2 sits
            // directly in the row, and a left column opens at cell 3.
            if (charPerRow % 2 == 0) {
                if(wordPerRow == charPerRow / 2) {
                    placeholder = addColumn(row, false);
                }
                else if(placeholder == null) {
                    placeholder = addColumn(row, true);
                }
            } else {
                if(wordPerRow == charPerRow / 2) {
                    placeholder = row;
                }
                else if(wordPerRow == charPerRow / 2 + 1) {
                    placeholder = addColumn(row, false);
                }
                else if(placeholder == null) {
                    placeholder = addColumn(row, true);
                }
            }
            WordItemView wordItemView;
            String rightSymbol;
            if (!PoetryHelper.isSpacer(line.charAt(i)) && !PoetryHelper.isOpeningBracket(line.charAt(i))) {
                rightSymbol = "";
                char ch = line.charAt(i);
                // Trailing punctuation is gathered into rightSymbol, and next skips past it.
                for (next = i + 1; next < line.length() && PoetryHelper.isTrailingPunct(line.charAt(next)); next++) {
                    rightSymbol += line.charAt(next);
                }
                Context context = container.getContext();
                // Only the part of the token before the first "-" is shown.
                String pinyinToken = pinyinTokens[pinyinIndex].split("-")[0];
                wordItemView = WordItemViewImpl.create(context);
                wordItemView.pinyinView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                wordItemView.wordView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                wordItemView.rightSymbolView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                int width = WordItemView.measureCharWidth();
                wordItemView.wordContainer.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                Paint paint = new Paint();
                paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, AppState.getAppResources().getDisplayMetrics()));
                // Half the spare width beside a measured "字" (plus 2), less 3dp; used as a
                // negative left margin to pull the trailing mark towards the character.
                int margin = (width - ((int) paint.measureText("字") + 2)) / 2 - ViewUtils.dpToPx(3.0F);
                LinearLayout.LayoutParams rightSymbolLayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightSymbolLayoutparams.leftMargin = -margin;
                rightSymbolLayoutparams.gravity = Gravity.BOTTOM;
                wordItemView.rightSymbolView.setLayoutParams(rightSymbolLayoutparams);
                wordItemView.rightSymbolView.bringToFront();
                wordItemView.pinyinView.setText(pinyinToken);
                wordItemView.wordView.setText("" + ch);
                wordItemView.rightSymbolView.setText(rightSymbol);
                pinyinIndex += 1;
            } else {
                rightSymbol = "";
                // A run of spacers fills one cell, and an opening bracket gets its own cell; both
                // have a blank pinyin and consume no token.
                if (PoetryHelper.isSpacer(line.charAt(i))) {
                    for (next = i; next < line.length() && PoetryHelper.isSpacer(line.charAt(next)); next++) {
                        rightSymbol += line.charAt(next);
                    }
                } else {
                    rightSymbol = "" + line.charAt(i);
                    next = i + 1;
                }
                wordItemView = WordItemViewImpl.create(container.getContext());
                wordItemView.pinyinView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                wordItemView.pinyinView.setText(" ");
                wordItemView.wordView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                wordItemView.wordView.setText(rightSymbol);
                wordItemView.rightSymbolView.setText("");
            }
            wordPerRow += 1;
            placeholder.addView(wordItemView);
            charMap.put(i, wordItemView);
            // The next row's count is the remaining pinyin tokens plus the remaining spacer runs
            // and opening brackets, capped at the line limit.
            if (wordPerRow == maxCharsPerLine) {
                row = addRow(container);
                charPerRow = pinyinTokens.length - pinyinIndex;
                for (int j = next; j < line.length(); j++) {
                    char c = line.charAt(j);
                    // A spacer is counted only at the start of a run, meaning at next or after a
                    // non-spacer; opening brackets are always counted.
                    if (PoetryHelper.isSpacer(c) ? (j == next || !PoetryHelper.isSpacer(line.charAt(j - 1))) : PoetryHelper.isOpeningBracket(c)) {
                        charPerRow += 1;
                    }
                }
                charPerRow = Math.min(charPerRow, maxCharsPerLine);
                wordPerRow = 0;
                placeholder = null;
            }
        }
        return charMap;
    }

    /**
     * Each row is centred horizontally and appended to container in order.
     */
    private static LinearLayout  addRow(LinearLayout container) {
        LinearLayout row = new LinearLayout(container.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        container.addView(row);
        return row;
    }

    private static LinearLayout addColumn(LinearLayout row, boolean right) {
        LinearLayout column = new LinearLayout(row.getContext());
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(right ? Gravity.RIGHT : Gravity.LEFT);
        // Zero width with weight 1 splits the row evenly between the two columns; an odd middle
        // cell keeps its natural width between them.
        row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }
}
