/*
 * Lays text out in a LinearLayout as one TextView per keyword and colours it one character at a
 * time. prepare() first builds the keyword segments and painted flags in TextHighlighter, then
 * swaps the container's views for a fresh set, one per keyword. renderText() then walks characters
 * up to maxLength, starting from the first non-empty segment. It spans each unpainted character
 * with its ColorProvider colour, appends it to the current keyword's view and moves on to the next
 * view when that keyword's length is used up. Punctuation directly after a character joins the
 * same view.
 */
package unnamed;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * @描 述 {@link #prepare()} 按关键词生成TextView
 */

public final class ColoredTextRenderer extends TextHighlighter {

    // 渲染过程需要的资源
    private int keywordIndex;
    /**
     * Characters appended to the current keyword's view so far; advanceKeyword resets it to 0
     * whenever that view is full.
     */
    private int charCount;
    /**
     * Views kept in keyword order, so textViews.get(i) shows keywords.get(i); the list is empty
     * when the context was already gone at prepare().
     */
    private List<TextView> textViews;

    public ColoredTextRenderer(Context context,
                               StringBuilder text,
                               boolean highlightEnabled,
                               List<String> keywords,
                               LinearLayout container) {
        super(context, text, highlightEnabled, 1, keywords, container);
    }

    @Override
    public final void prepare() {
        super.prepare();
        this.keywordIndex = 0;
        this.charCount = 0;

        List<TextView> textViews = new LinkedList<>();
        if (this.context.get() != null) {
            for (int i = 0; i < this.keywords.size(); i++) {
                TextView textView = new TextView(this.context.get());
                ViewUtils.setTextSizeFromRes(textView, DimensResources.text_17);
                textView.setPadding(0, 0, 0, ViewUtils.dpToPx(12.0F));
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textViews.add(textView);
            }
        }
        if (this.textViews != null) {
            for (TextView oldView : this.textViews) {
                this.container.removeView(oldView);
            }
        }
        this.textViews = textViews;
        for (TextView textView : this.textViews) {
            // Views from an earlier prepare() are removed above, so only the current set is shown.
            this.container.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }

    }

    /**
     * 将涂色后的SpannableStringBuilder按每句话一行显示
     *
     * @param ssb       输出: 这里面会指定颜色
     * @param maxLength 最大颜色长度
     */
    public final void renderText(SpannableStringBuilder ssb, int maxLength) {
        if (CollectionUtils.isEmpty(this.textViews)) {
            return;
        }

        this.charCount = 0;
        this.keywordIndex = 0;

        // 每个句子 每个字的位置
        int char_i = 0;
        // Picks the first segment that starts at 0 and is not empty. Example: keywords "" and "ab"
        // give segments (0,0) and (0,2); the first fails the second > 0 test, so keywordIndex
        // becomes 1 and char_i 0.
        for (Pair<Integer, Integer> segment : segments) {
            if (segment.first <= 0 && segment.second > 0) {
                this.keywordIndex = segments.indexOf(segment);
                char_i = segments.get(this.keywordIndex).first;
                break;
            }
        }
        // Views before keywordIndex are left as they are; later ones are cleared to empty in
        // highlight mode or set to the placeholder, and the appends below follow that text.
        for (int i = this.keywordIndex; i < this.keywords.size(); i++) {
            if (highlightEnabled) {
                this.textViews.get(i).setText("");
            } else {
                // 全空格, 占位
                this.textViews.get(i).setText("　　");
            }
        }
        while (char_i < maxLength) {
            int charColor;
            // A character is spanned only while its flag is 0 and is then flagged 1, so a repeated
            // render adds no second span unless resetCharState cleared it; an already painted
            // character passes colour 0 on to the punctuation after it.
            if (this.charStates[char_i] == 0) {
                charColor = this.colorProvider.getColorAt(char_i);
                ssb.setSpan(
                        new ForegroundColorSpan(charColor),
                        char_i, char_i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                this.charStates[char_i] = 1;
            } else {
                charColor = 0;
            }
            // subSequence of a SpannableStringBuilder carries the span along, so the view shows
            // the character coloured.
            this.textViews.get(keywordIndex).append(ssb.subSequence(char_i, char_i + 1));
            // Example: keywords "ab" and "cde" put characters 0 and 1 into view 0, then
            // advanceKeyword moves to view 1 for characters 2 to 4.
            this.advanceKeyword();
            // The punctuation loop that follows is bounded by the full text length, not maxLength,
            // so punctuation right after the last coloured character is still taken in and counts
            // toward the keyword length like any other character.
            char_i++;

            // 紧随其后的字沿用同一颜色
            for (; char_i < this.text.length()
                    && PoetryHelper.isAnyPunct(this.text.charAt(char_i)); char_i++) {
                if (this.charStates[char_i] == 0) {
                    ssb.setSpan(
                            new ForegroundColorSpan(charColor),
                            char_i, char_i + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    this.charStates[char_i] = 1;
                }
                this.textViews.get(keywordIndex).append(ssb.subSequence(char_i, char_i + 1));
                this.advanceKeyword();
            }
        }

        if (mode == 0 && char_i < this.text.length()) {
            if (char_i < 0) {
                SpannableStringBuilder plainPart = new SpannableStringBuilder(this.text.substring(char_i, 0));
                plainPart.setSpan(new ForegroundColorSpan(colorProvider.getDefaultColor()),
                        0, plainPart.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViews.get(this.keywordIndex).append(plainPart);
            }

            // 高亮显示当前关键词剩余的部分
            if (highlightEnabled && keywordIndex < keywords.size()) {
                if (char_i < 0) {
                    char_i = 0;
                }
                String keyword = keywords.get(keywordIndex);
                int keywordIndexOfCharArray = text.indexOf(keyword);
                int endOfKeywordIndexOfCharArray = keywordIndexOfCharArray + keyword.length();
                if (endOfKeywordIndexOfCharArray > char_i) {
                    SpannableStringBuilder highlightedPart = new SpannableStringBuilder(text.substring(char_i, endOfKeywordIndexOfCharArray));
                    highlightedPart.setSpan(new ForegroundColorSpan(colorProvider.getHighlightColor()),
                            0, highlightedPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textViews.get(keywordIndex).append(highlightedPart);
                }
            }
        }
    }

    /**
     * 计数一个字, 当前关键词的字数满后移动到下一个关键词
     */
    private void advanceKeyword() {
        // The number of characters appended must not exceed the summed keyword lengths: after the
        // last keyword fills, keywordIndex equals keywords.size() and a further call would index
        // past the list.
        charCount++;
        if (charCount >= this.keywords.get(keywordIndex).length()) {
            charCount = 0;
            keywordIndex++;
        }
    }

}
