/*
 * Maps a point to a UbbPosition in the paragraphs supplied by layoutSource. locate walks
 * paragraphs top to bottom by accumulated height and paragraph spacing, then walks lines by height
 * and line spacing. locateInLine then walks a line's measured nodes by width, resolving text
 * blocks to a character through UbbTextMeasure. Character counts are summed along the way, giving
 * the paragraph's start offset and the offset within it. Points beyond the last paragraph, line or
 * node resolve to the end of the last node in that line. positionAt works the other way, from line
 * and node indices to a position.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.Pair;

import java.util.List;

public final class TextLayoutLocator {
    // distance past a line's end beyond which a point counts as lying after the line
    private static final float margin = ViewUtils.dpToPx(12.0F);

    public LayoutSource layoutSource;

    public TextLayoutLocator(LayoutSource layoutSource) {
        this.layoutSource = layoutSource;
    }

    /**
     * y is measured from the top of paragraph 0, which must exist because paragraph 0 is read
     * unconditionally. bottom accumulates each paragraph's height plus paragraph spacing, and
     * charEnd accumulates its char count. For example, with heights 100 and 80 and spacing 10, y =
     * 150 passes 100 and reaches 190 at index 1. So top = 110, charStart is paragraph 0's count,
     * and offsetY = 40.
     */
    public final UbbPosition locate(float x, float y) {
        UbbPosition position = null;
        int charEnd = layoutSource.getParagraphView(0).getParagraph().charCount;
        float bottom = layoutSource.getParagraphView(0).getHeight();
        int index = 0;
        while (y > bottom) {
            index++;
            if (index < layoutSource.getParagraphCount()) {
                bottom = layoutSource.getParagraphView(index).getHeight() + layoutSource.getParagraphSpacing() + bottom;
                charEnd = layoutSource.getParagraphView(index).getParagraph().charCount + charEnd;
                continue;
            }
            // below the last paragraph: use the end of its last line
            int lastIndex = index - 1;
            // The top of the last paragraph and the char count before it are recovered by
            // subtracting from the running totals.
            float top = bottom - layoutSource.getParagraphView(lastIndex).getHeight();
            int charStart = charEnd - layoutSource.getParagraphView(lastIndex).getParagraph().charCount;
            UbbParagraphView view = layoutSource.getParagraphView(lastIndex);
            List<GroupNode> lines = view.getParagraph().lines;
            if (!CollectionUtils.isEmpty(lines)) {
                int lastLine = lines.size() - 1;
                float paragraphSpaceBefore = view.getParagraphSpaceBefore();
                // Adds the space before plus the height and line space of each earlier line,
                // reaching the top of the last line.
                for (int k = 0; k < lastLine; k++) {
                    float lineSpace = view.getLineSpace();
                    paragraphSpaceBefore = lines.get(k).getBounds().height + lineSpace + paragraphSpaceBefore;
                }
                position = lastPositionInLine(lastIndex, top, lastLine, paragraphSpaceBefore, charStart);
            }
            // Null when the last paragraph has no lines.
            return position;
        }
        UbbParagraphView view = layoutSource.getParagraphView(index);
        float top = bottom - view.getHeight();
        int charStart = charEnd - view.getParagraph().charCount;
        float offsetY = y - top;
        List<GroupNode> lines = view.getParagraph().lines;
        if (!CollectionUtils.isEmpty(lines)) {
            int lineCharEnd = lines.get(0).charCount;
            float paragraphSpaceBefore = view.getParagraphSpaceBefore();
            float lineBottom = lines.get(0).getBounds().height + paragraphSpaceBefore;
            int lineIndex = 0;
            while (offsetY > lineBottom) {
                lineIndex++;
                if (lineIndex < lines.size()) {
                    lineBottom += lines.get(lineIndex).getBounds().height + view.getLineSpace();
                    lineCharEnd = lines.get(lineIndex).charCount + lineCharEnd;
                    continue;
                }
                // Past every line, step back to the last one. A point within one line space below
                // it still resolves inside that line; further down, it goes to the line's end.
                lineIndex--;
                if (!(offsetY <= view.getLineSpace() + lineBottom)) {
                    return lastPositionInLine(index, top, lineIndex, lineBottom - lines.get(lineIndex).getBounds().height, charStart);
                }
                break;
            }
            GroupNode line = lines.get(lineIndex);
            // lineBottom minus the height is the line's top, and lineCharEnd minus charCount is
            // the number of chars before this line within the paragraph.
            return locateInLine(index, top, lineIndex, lineBottom - line.getBounds().height, charStart, lineCharEnd - line.charCount, line, x);
        }
        // Null when the paragraph has no lines.
        return position;
    }

    public static boolean isNextPosition(List<GroupNode> lines, int[] position, int lineIndex, int nodeIndex) {
        return position[0] == lineIndex && position[1] + 1 == nodeIndex
                || position[0] + 1 == lineIndex && position[1] + 1 == lines.get(position[0]).children2.size() && nodeIndex == 0;
    }

    /**
     * Compares keyedNode's text with the text of each TextRenderable among the node's children;
     * keyedNode.text must not be null.
     */
    public static boolean containsSameKey(LayoutNode layoutNode, TextRenderable keyedNode) {
        for (LayoutNode child : layoutNode.getChildren().nodes) {
            if (child instanceof TextRenderable && keyedNode.text.equals(((TextRenderable) child).text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves to the end of the last node in the line, or null when the line index is out of
     * range or the line has no nodes.
     */
    private UbbPosition lastPositionInLine(int paragraphIndex, float paragraphTop, int lineIndex, float lineTop, int charStart) {
        List<GroupNode> lines = layoutSource.getParagraphView(paragraphIndex).getParagraph().lines;
        GroupNode groupNode = CollectionUtils.getOrDefault(lines, lineIndex, (GroupNode) null);
        UbbPosition ubbPosition;
        if (groupNode != null && !CollectionUtils.isEmpty(groupNode.children2)) {
            int charEnd = 0;
            for (int k = 0; k <= lineIndex; k++) {
                charEnd += lines.get(k).charCount;
            }
            float startX = groupNode.spacing + groupNode.offsetX;
            int lastNode = groupNode.children2.size() - 1;
            float lastWidth = groupNode.children2.get(lastNode).getBounds().width;
            // The node left passed on is the line width minus the last node's width minus the
            // layout spacing, with pastEnd set.
            ubbPosition = endOfNode(paragraphIndex, paragraphTop, lineIndex, lineTop, startX, lastNode,
                    groupNode.getBounds().width - lastWidth - layoutSource.getSpacing(), true, charStart, charEnd, groupNode,
                    CollectionUtils.getOrDefault(groupNode.children2, lastNode, (MeasuredNode) null));
        } else {
            ubbPosition = null;
        }
        return ubbPosition;
    }

    public final UbbPosition positionAt(int paragraphIndex, float paragraphTop, int lineIndex, int nodeIndex, int charStart, List<GroupNode> list, boolean atStart) {
        float paragraphSpaceBefore = layoutSource.getParagraphView(paragraphIndex).getParagraphSpaceBefore();
        int charOffset = 0;
        for (int k = 0; k < lineIndex; k++) {
            GroupNode groupNode = list.get(k);
            paragraphSpaceBefore += groupNode.getBounds().height + layoutSource.getLineSpacing();
            charOffset += groupNode.charCount;
        }
        GroupNode groupNode = list.get(lineIndex);
        float startX = groupNode.spacing + groupNode.offsetX;
        float paddingLeft = layoutSource.getPaddingLeft();
        for (int k = 0; k < nodeIndex; k++) {
            MeasuredNode measuredNode = groupNode.children2.get(k);
            paddingLeft += measuredNode.getBounds().width;
            charOffset += measuredNode.getUnits();
        }
        MeasuredNode measuredNode = groupNode.children2.get(nodeIndex);
        return atStart ? startOfNode(paragraphIndex, paragraphTop, lineIndex, paragraphSpaceBefore, startX, nodeIndex, paddingLeft, charStart, charOffset, groupNode, measuredNode)
                : endOfNode(paragraphIndex, paragraphTop, lineIndex, paragraphSpaceBefore, startX, nodeIndex, paddingLeft, false, charStart, charOffset + measuredNode.getUnits(), groupNode, measuredNode);
    }

    /**
     * Null for a null node. Points at character 0 with zero offsets. The width given is the first
     * character's, measured by UbbTextMeasure, for a TextBlock, and the whole node's width
     * otherwise.
     */
    private UbbPosition startOfNode(int paragraphIndex, float paragraphTop, int lineIndex, float lineTop, float startX, int nodeIndex, float nodeLeft, int charStart, int charOffset, GroupNode groupNode, MeasuredNode measuredNode) {
        UbbPosition ubbPosition;
        if (measuredNode == null) {
            ubbPosition = null;
        } else {
            float lineWidth = groupNode.getBounds().width;
            float lineHeight = groupNode.getBounds().height;
            float nodeWidth = measuredNode.getBounds().width;
            if (measuredNode instanceof TextBlock) {
                float charWidth = UbbTextMeasure.measureCharAt((TextBlock) measuredNode, 0);
                ubbPosition = new UbbPosition(paragraphIndex, paragraphTop, lineIndex, lineTop, startX, nodeIndex, nodeLeft, 0, 0.0F, 0.0F, charWidth, lineWidth, lineHeight, true, false, charStart, charOffset, layoutSource.getPageNumber());
            } else {
                ubbPosition = new UbbPosition(paragraphIndex, paragraphTop, lineIndex, lineTop, startX, nodeIndex, nodeLeft, 0, 0.0F, 0.0F, nodeWidth, lineWidth, lineHeight, false, false, charStart, charOffset, layoutSource.getPageNumber());
            }
        }
        return ubbPosition;
    }

    /**
     * Null for a null node. Reports charOffset - 1, the node's last char. A TextBlock is probed at
     * its full width through findCharIndexAtOffset, and its index, first float and second float
     * are passed on along with the node width minus that first float. Other nodes pass index 0,
     * then zero, then the full node width twice.
     */
    private UbbPosition endOfNode(int paragraphIndex, float paragraphTop, int lineIndex, float lineTop, float startX, int nodeIndex, float nodeLeft, boolean pastEnd, int charStart, int charOffset, @NonNull GroupNode groupNode, MeasuredNode measuredNode) {
        UbbPosition ubbPosition;
        if (measuredNode == null) {
            ubbPosition = null;
        } else {
            float lineWidth = groupNode.getBounds().width;
            float lineHeight = groupNode.getBounds().height;
            int lastChar = charOffset - 1;
            float nodeWidth = measuredNode.getBounds().width;
            if (measuredNode instanceof TextBlock) {
                Pair findCharIndexAtOffset = UbbTextMeasure.findCharIndexAtOffset((TextBlock) measuredNode, nodeWidth);
                ubbPosition = new UbbPosition(paragraphIndex, paragraphTop, lineIndex, lineTop, startX, nodeIndex, nodeLeft, ((Integer) findCharIndexAtOffset.first).intValue(),
                        ((Float) ((Pair) findCharIndexAtOffset.second).first).floatValue(),
                        nodeWidth - ((Float) ((Pair) findCharIndexAtOffset.second).first).floatValue(),
                        ((Float) ((Pair) findCharIndexAtOffset.second).second).floatValue(), lineWidth, lineHeight, true, pastEnd, charStart, lastChar, layoutSource.getPageNumber());
            } else {
                ubbPosition = new UbbPosition(paragraphIndex, paragraphTop, lineIndex, lineTop, startX, nodeIndex, nodeLeft, 0, 0.0F, nodeWidth, nodeWidth, lineWidth, lineHeight, false, pastEnd, charStart, lastChar, layoutSource.getPageNumber());
            }
        }
        return ubbPosition;
    }

    /**
     * Null when the line has no nodes. offsetX is x relative to the padding, and points left of
     * startX resolve to the start of node 0 at lineCharStart.
     */
    public final UbbPosition locateInLine(int paragraphIndex, float paragraphTop, int lineIndex, float lineTop, int charStart, int lineCharStart, GroupNode groupNode, float x) {
        List<MeasuredNode> list = groupNode.children2;
        UbbPosition ubbPosition;
        if (CollectionUtils.isEmpty(list)) {
            ubbPosition = null;
        } else {
            float startX = groupNode.spacing + groupNode.offsetX;
            int nodeIndex = 0;
            float offsetX = x - layoutSource.getPaddingLeft();
            if (!(offsetX < startX)) {
                // width is the right edge of node nodeIndex relative to startX, and charCount is
                // the offset just past it. For example, with paddingLeft 10, startX 5, widths 40
                // and 30, and x 70: offsetX is 60, which passes 45 and stops under 75 at node 1.
                // So nodeLeft = 10 + 75 - 30 = 55 and offsetInNode = 70 - 5 - 55 = 10.
                int charCount = lineCharStart + list.get(0).getUnits();
                float width = list.get(0).getBounds().width;
                while (offsetX > startX + width) {
                    nodeIndex++;
                    if (nodeIndex >= list.size()) {
                        nodeIndex--;
                        // Past the last node, the position clamps to its end; pastEnd is set only
                        // when the point lies more than margin beyond the line width.
                        boolean pastEnd = offsetX - startX - groupNode.getBounds().width > margin;
                        MeasuredNode measuredNode = list.get(nodeIndex);
                        return endOfNode(paragraphIndex, paragraphTop, lineIndex, lineTop, startX, nodeIndex, layoutSource.getPaddingLeft() + width - measuredNode.getBounds().width, pastEnd, charStart, charCount, groupNode, measuredNode);
                    }
                    width += list.get(nodeIndex).getBounds().width;
                    charCount += list.get(nodeIndex).getUnits();
                }
                MeasuredNode measuredNode = list.get(nodeIndex);
                float nodeLeft = layoutSource.getPaddingLeft() + width - measuredNode.getBounds().width;
                float lineWidth = groupNode.getBounds().width;
                float lineHeight = groupNode.getBounds().height;
                // The offset of this node's first char within the paragraph.
                int nodeCharStart = charCount - measuredNode.getUnits();
                // The distance from the node's left edge, equal to offsetX minus startX and the
                // widths of earlier nodes.
                float offsetInNode = x - startX - nodeLeft;
                if (measuredNode instanceof TextBlock) {
                    // For text, the index found within the node is added to nodeCharStart, and the
                    // distance left past the returned first float is passed on.
                    Pair findCharIndexAtOffset = UbbTextMeasure.findCharIndexAtOffset((TextBlock) measuredNode, offsetInNode);
                    int intValue = (Integer) findCharIndexAtOffset.first;
                    float floatValue = (Float) ((Pair) findCharIndexAtOffset.second).first;
                    float charWidth = (Float) ((Pair) findCharIndexAtOffset.second).second;
                    return new UbbPosition(paragraphIndex, paragraphTop, lineIndex, lineTop, startX, nodeIndex, nodeLeft, intValue, floatValue, offsetInNode - floatValue, charWidth, lineWidth, lineHeight,
                            true, false, charStart, nodeCharStart + ((Integer) findCharIndexAtOffset.first).intValue(), layoutSource.getPageNumber());
                }
                // Non-text nodes point at their first char, carrying the raw offset and the full
                // width.
                return new UbbPosition(paragraphIndex, paragraphTop, lineIndex, lineTop, startX, nodeIndex, nodeLeft, 0, 0.0F, offsetInNode, measuredNode.getBounds().width, lineWidth, lineHeight, false, false, charStart, nodeCharStart,
                        layoutSource.getPageNumber());
            }
            MeasuredNode measuredNode = list.get(0);
            ubbPosition = startOfNode(paragraphIndex, paragraphTop, lineIndex, lineTop, startX, 0, layoutSource.getPaddingLeft(), charStart, lineCharStart, groupNode, measuredNode);
        }
        return ubbPosition;
    }
}
