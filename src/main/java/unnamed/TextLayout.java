package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.Pair;

import com.zensazo.android.common.util.CharUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the laid-out lines of a paragraph. layoutRun fills lines and measureBounds sizes them.
 */
public final class TextLayout extends LayoutNode {
    public Context context;
    public List<GroupNode> lines = new ArrayList<>();
    public float lineOffsetX;
    public float lineOffsetY;
    public float width;
    public int charCount;
    public int alignment = 0;
    public int lineIndex;
    /**
     * Added below every line, the last one included, by measureBounds.
     */
    public float lineSpacing = 6f;
    public float top;

    public List<LayoutNode> elements = new ArrayList<>();

    public final void addElement(LayoutNode node) {
        elements.add(node);
    }

    public final LayoutNode getLastChild() {
        if (CollectionUtils.isEmpty(elements)) {
            return null;
        } else {
            return elements.get(elements.size() - 1);
        }
    }

    /**
     * Returns a fresh line, or null once lineCount lines are already finished. The line that would
     * be the last allowed one starts with a block made from textSource.chars. Example: with
     * lineCount 3, two finished lines give that block-led line and three give null.
     */
    public final GroupNode newLine(Paint reusedPaint, int lineCount, TextSource textSource) {
        GroupNode subGroup;
        // The last allowed line starts with a block built from the text source.
        if(lines.size() == lineCount - 1) {
            TextBlock block = new TextBlock(new CharSpan(textSource.chars),
                    reusedPaint);
            subGroup = new GroupNode(block);
        } else if (lines.size() < lineCount) {
            subGroup = new GroupNode();
        } else {
            return null;
        }
        subGroup.offsetX = lineOffsetX;
        subGroup.offsetY = lineOffsetY;
        return subGroup;
    }

    /**
     * The block type follows the run's class: LinkRun gives a LinkBlock, CircleRun gives an
     * EmphasisDotsBlock, and any other run gives a plain TextBlock with the run's colour. The
     * run's child nodes are attached only when there are any.
     */
    private static TextBlock createBlock(TextRun run, CharSpan segment,
            Paint actualPaint, int fallbackColor, LayoutHost host) {
        TextBlock block;
        if (run instanceof LinkRun) {
            block = new LinkBlock(((LinkRun) run).target, segment, actualPaint, host);
        } else if (run instanceof CircleRun) {
            block = new EmphasisDotsBlock(segment, actualPaint, host);
        } else {
            block = new TextBlock(segment, actualPaint, fallbackColor, host);
        }
        if (!CollectionUtils.isEmpty(run.getChildren().nodes)) {
            block.appendNodes(run.getChildren());
        }
        return block;
    }

    /**
     * Lays out a text run of homogeneous style.
     *
     * @param line current line to lay out.
     * @param fallbackPaint fallback {@code Paint} to apply style on to get an
     * actual {@code Paint}.
     * @param lineCount maximum number of lines.
     * @param host call-back to query some options. Most importantly,
     * {@code getMarginStart()} & {@code getMarginEnd()}.
     * @return the line holding the last segment of the run, or {@code null}
     * if more lines are needed than {@code lineCount} allows.
     */
    public final GroupNode layoutRun(
            GroupNode line, TextRun run, Paint fallbackPaint, int lineCount,
            TextSource textSource, LayoutHost host) {
        Paint actualPaint = run.applyStyle(fallbackPaint, context);
        int fallbackColor = run.style.colorResId;
        int end = run.text.length();
        // use the remaining space.
        float remaining = remainingWidth(width, line);
        CharSpan segment = new CharSpan(run.text.toCharArray());
        final LineBreaker breaker = new LineBreaker(segment, actualPaint);
        // line width available for text.
        float width = this.width - host.getMarginStart() - host.getMarginEnd();
        Pair<Integer, CharSpan> endAndSegment = breaker.nextLine(width,
                remaining);
        int start = endAndSegment.first;
        // Each pass places one segment. The loop ends once the breaker has used up the run, and
        // the final segment is added after the loop.
        for (; start < end; start = endAndSegment.first) {
            TextBlock block = createBlock(run, endAndSegment.second,
                    actualPaint, fallbackColor, host);

            // See if the new block still fits on the current line.
            int childrenCount = line.children2.size();
            // Only a line that already has children is checked here; an empty line takes the
            // segment as the breaker gave it.
            if (childrenCount > 0) {
                float lineWidth = line.getBounds().width;
                CharSpan span = block.getSegment();
                char[] chars = span.chars;
                int index = span.end - 1;
                // Step back over trailing characters matched by CharUtils.isTrailingSpace.
                while (index >= span.start
                        && CharUtils.isTrailingSpace(chars[index])) {
                    index--;
                }
                // If the block, less its trailing CharUtils.isTrailingSpace characters, would push the line past
                // this.width, the current line is closed and the block starts the next one.
                if (block.getPaint().measureText(span.chars, span.start, index + 1
                        - span.start) + lineWidth > this.width) {
                    lines.add(line);
                    line = newLine(fallbackPaint, lineCount, textSource);
                    if (line == null) {
                        return null;
                    }
                    line.addElement(block);
                    endAndSegment = breaker.nextLine(width,
                            remainingWidth(this.width, line));
                    continue;
                }
            }
            // An empty segment adds no block, but the line is still closed.
            if (endAndSegment.second.start != endAndSegment.second.end) {
                line.addElement(createBlock(run, endAndSegment.second, actualPaint,
                        fallbackColor, host));
            }
            // The segment ended the line before the run ended, so a new line is opened.
            lines.add(line);
            line = newLine(fallbackPaint, lineCount, textSource);
            if (line == null) {
                return null;
            }
            endAndSegment = breaker.nextLine(width, remainingWidth(this.width, line));
        }
        // The last segment stays on the open line, which is returned so the next run can continue
        // on it.
        line.addElement(createBlock(run, endAndSegment.second, actualPaint,
                fallbackColor, host));
        return line;
    }

    public static float remainingWidth(float width, GroupNode line) {
        float remaining = width - line.getBounds().width;
        // It may be less than zero because a block could overflow;
        // then 0 is used as the remaining width.
        return remaining < 0 ? 0 : remaining;
    }

    /**
     * Height is top plus each line's height plus lineSpacing after every line. Width is the widest
     * line. Example: top 0 and two lines of height 20 with spacing 6 give 52.
     */
    public final Bounds measureBounds() {
        float height = top;
        float lineWidth = 0;
        for (GroupNode line : lines) {
            Bounds bounds = line.getBounds();
            lineWidth = Math.max(lineWidth, bounds.width);
            height += bounds.height + lineSpacing;
        }
        // With alignment 1 the width is the full layout width, not the widest line.
        if (alignment == 1) {
            // alignment 1 takes the full layout width
            lineWidth = width;
        }
        return new Bounds(0f, 0f, lineWidth, height);
    }

    @Override
    public final String toString() {
        // Joins the text of TextRun children only; other child types are skipped.
        StringBuilder builder = new StringBuilder();
        for (LayoutNode node : elements) {
            if (node instanceof TextRun) {
                builder.append(((TextRun) node).text);
            }
        }
        return builder.toString();
    }
}
