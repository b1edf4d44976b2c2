/*
 * Holds what keyword-based colouring needs: the text, its keywords, a weakly held context, the
 * target container, a mode value and a ColorProvider. prepare() turns the keywords into
 * back-to-back character ranges and resets a painted flag for every character. Subclasses call it
 * before rendering and then read segments and charStates.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * @描 述 {@link #prepare()} 登记每个句子对应的选字状态
 */

public abstract class TextHighlighter {

    /**
     * Held weakly so this object does not keep the Context alive; readers check get() for null.
     */
    protected WeakReference<Context> context;
    protected LinearLayout container;
    protected int mode;
    protected ColorProvider colorProvider;

    protected StringBuilder text;

    protected boolean highlightEnabled;
    protected List<String> keywords;
    protected List<Pair<Integer, Integer>> segments;

    // 0: 未涂色, 1: 已涂色
    protected int[] charStates;

    public TextHighlighter(@NonNull Context context,
                           @NonNull StringBuilder text,
                           boolean highlightEnabled,
                           int mode,
                           @NonNull List<String> keywords,
                           @NonNull LinearLayout container) {
        this.context = new WeakReference<>(context);
        this.text = text;
        this.highlightEnabled = highlightEnabled;
        this.mode = mode;
        this.keywords = keywords;
        this.container = container;
    }

    /**
     * 登记每个句子对应的选字状态
     */
    public void prepare() {
        this.segments = new LinkedList<>();
        int segmentStart = 0;
        for (String keyword : keywords) {
            // Ranges come from keyword lengths alone, not from searching the text: keywords "ab"
            // and "cde" give (0,2) and (2,5).
            this.segments.add(new Pair<>(segmentStart, segmentStart + keyword.length()));
            segmentStart += keyword.length();
        }

        this.charStates = new int[text.length()];
        for (int i = 0; i < this.charStates.length; i++) {
            this.charStates[i] = 0;
        }
    }

    /**
     * Clearing a flag lets the next render span that character again; position must lie inside the
     * text length used at the last prepare().
     */
    public final void resetCharState(int position) {
        this.charStates[position] = 0;
    }

    public final void setColorProvider(ColorProvider colorProvider) {
        this.colorProvider = colorProvider;
    }

}
