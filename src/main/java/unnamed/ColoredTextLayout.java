/*
 * Builds a grid of per-character views inside the container, one vertical line layout per keyword
 * line with its pinyin, and colours them as a read-along highlight moves forward. The constructor
 * pairs each keyword line with a pinyin line. It re-splits both lists when PinyinHelper reports a
 * line too long, so the indices stay matched. prepare must run before highlightRange: it builds
 * the views once, keyed by offset in the whole text, and resets every view to the default colour.
 * highlightRange records the highlight end, and findSegmentIndex uses it to find the current
 * segment.
 */
package unnamed;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ColoredTextLayout extends TextHighlighter {
    private List<String> pinyins;
    /**
     * Keys are character offsets across the whole text, not within one line; filled only on the
     * first prepare call and reused after that.
     */
    private Map<Integer, WordItemView> textViews = new HashMap();
    /**
     * Exclusive end offset from the last highlightRange call; reset to 0 by prepare.
     */
    private int highlightEnd = 0;

    /**
     * @param context 上下文句柄
     * @param txt 需要高亮的文本
     */
    public ColoredTextLayout(Context context, StringBuilder txt, boolean z, List<String> strings1, List<String> strings, LinearLayout linearLayout) {
        super(context, txt, z, 0, strings1, linearLayout);
        pinyins = strings;
        // keywords and pinyins are replaced together so that prepare can read keywords.get(i) and
        // pinyins.get(i) as a matching pair.
        if (PinyinHelper.exceedsLine(strings)) {
            keywords = PoetryHelper.splitSentences(strings1);
            pinyins = PinyinHelper.splitByDot(strings);
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        highlightEnd = 0;
        if (textViews.isEmpty()) {
            LinearLayout linearLayout = container;
            // With no context available nothing is built, textViews stays empty, and
            // highlightRange then does nothing.
            if (context.get() != null) {
                int fontEnd = 0;
                for (int i = 0; i < keywords.size(); i++) {
                    LinearLayout fontLayout = new LinearLayout(context.get());
                    fontLayout.setOrientation(LinearLayout.VERTICAL);
                    Map<Integer, WordItemView> map = PinyinHelper.fillLine(fontLayout, keywords.get(i),
                            pinyins.get(i), Gravity.CENTER);
                    for (Map.Entry entry : map.entrySet()) {
                        // fillLine keys are offsets inside one line; adding fontEnd, the total
                        // length of the earlier lines, makes them text-wide. Example: with lines
                        // of length 5 and 7, the second line's local key 2 becomes 7.
                        textViews.put(fontEnd + (Integer) entry.getKey(), (WordItemView) entry.getValue());
                    }
                    linearLayout.addView(fontLayout);
                    fontEnd += keywords.get(i).length();
                }
            }
        }

        for (WordItemView view: textViews.values()) {
            view.setTextColor(colorProvider.getDefaultColor());
        }
    }

    // 高亮染色
    public void highlightRange(int start, int end, int pinpointEnd) {
        if (!CollectionUtils.isEmpty(textViews)) {
            int i = start;
            for (; i < end; i++) {
                // 已经读过,直接跳过
                if (charStates[i] == 0) {
                    if (textViews.containsKey(i)) {
                        WordItemView wordItemView = textViews.get(i);
                        wordItemView.setTextColor(colorProvider.getColorAt(i));
                    }
                    charStates[i] = 1;
                }
            }
            highlightEnd = end;
            // 高亮位置之后到 pinpointEnd 的字恢复为默认颜色
            if (mode == 0 && i < text.length()) {
                for (int index = i; index < pinpointEnd; index++) {
                    if (textViews.containsKey(index)) {
                        textViews.get(index).setTextColor(colorProvider.getDefaultColor());
                    }
                }
            }
        }
    }

    // 返回包含当前高亮位置的片段下标，找不到时返回 0
    public int findSegmentIndex(){
        for (int i=0; i<segments.size(); i+=1){
            Pair item = segments.get(i);
            // Each segment is a half-open range [first, second); with segments (0,10) and (10,20),
            // highlightEnd 10 gives index 1, and a position past every segment falls through to 0.
            if ((int)item.first <= highlightEnd && (int)item.second > highlightEnd){
                return i;
            }
        }
        return 0;
    }
}
