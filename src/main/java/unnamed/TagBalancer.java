/*
 * Sits in front of the next handler and repairs tag nesting before events reach it. It tracks open
 * tag ids on a stack and closes tags that a new paragraph, list or list item would otherwise leave
 * open. Stray text and top-level inline tags are wrapped in a synthesized p, and anything still
 * open is closed at document end. Close tags for ids not on the stack are dropped. next must be
 * set before the first event arrives.
 */
package unnamed;

import java.util.Stack;

public final class TagBalancer implements ContentHandler {
    public ContentHandler next;
    /**
     * Ids of tags opened downstream and not yet closed, innermost on top. br and tab are never
     * pushed.
     */
    Stack<Integer> openTags = new Stack<>();

    @Override
    public final void onDocumentStart() {
        openTags.clear();
        next.onDocumentStart();
    }

    @Override
    public final void onDocumentEnd() {
        // Pops innermost first, so next receives properly nested close events.
        while (!openTags.empty()) {
            emitClose(openTags.pop());
        }
        next.onDocumentEnd();
    }

    @Override
    public final void onOpenTag(String tagName, int tagId, String value) {
        if (tagId != UbbTags.TAG_BR && tagId != UbbTags.TAG_TAB) {
            if (tagId == UbbTags.TAG_P) {
                // 新段落：先关掉所有打开的 tag
                while (!openTags.empty()) {
                    emitClose(openTags.pop());
                }
            } else if (tagId != UbbTags.TAG_UL && tagId != UbbTags.TAG_OL) {
                // For [ul][li]a[li]b, the second li closes the first before opening, because only
                // ul and ol stop the unwinding.
                if (tagId == UbbTags.TAG_LI) {
                    // 关到最近的 ul、ol 为止，没有列表时补一个 ul
                    while (!openTags.empty() && openTags.peek() != UbbTags.TAG_UL && openTags.peek() != UbbTags.TAG_OL) {
                        emitClose(openTags.pop());
                    }
                    if (openTags.empty()) {
                        openTags.push(UbbTags.TAG_UL);
                        next.onOpenTag("ul", UbbTags.TAG_UL, null);
                    }
                } else if (UbbTags.isInlineTag(tagId) && openTags.empty()) {
                    // 行内 tag 不能在最外层，补一个 p
                    openTags.push(UbbTags.TAG_P);
                    next.onOpenTag("p", UbbTags.TAG_P, null);
                }
            } else {
                // 列表开始前关掉行内 tag、p 以及外层的 ul、ol
                while (!openTags.empty() && (UbbTags.isInlineTag(openTags.peek()) || openTags.peek() == UbbTags.TAG_P
                        || openTags.peek() == UbbTags.TAG_UL || openTags.peek() == UbbTags.TAG_OL)) {
                    emitClose(openTags.pop());
                }
            }
            // Each remaining tag is recorded before it is forwarded, so the stack mirrors exactly
            // what next has seen opened.
            openTags.push(tagId);
            next.onOpenTag(tagName, tagId, value);
        } else { // br、tab 没有结束 tag，打开后立即关闭
            next.onOpenTag(tagName, tagId, value);
            next.onCloseTag(tagId);
        }
    }

    @Override
    public final void onCloseTag(int tagId) {
        if (!openTags.empty() && openTags.contains(tagId)) { // 只处理已经打开的 tag
            // 连同它里面还没关闭的 tag 一起关闭
            while (!openTags.empty() && openTags.peek() != tagId) {
                emitClose(openTags.pop());
            }
            emitClose(openTags.pop());
        }
    }

    @Override
    public final void onText(char[] text, int textOfs, int textLen) {
        if (openTags.empty()) { // 最外层的文本放进一个 p 里
            openTags.push(UbbTags.TAG_P);
            next.onOpenTag("p", UbbTags.TAG_P, null);
        }
        next.onText(text, textOfs, textLen);
    }

    private void emitClose(int tagId) {
        next.onCloseTag(tagId);
    }
}
