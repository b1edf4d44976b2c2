/*
 * Builds a Document of TextLayout paragraphs from parser callbacks. Tag 11 opens a TextLayout on
 * nodeStack, and closing it adds the paragraph to the document. Other tags act only when
 * UbbTags.isInlineTag accepts them and a TextLayout is on top of nodeStack. Text is buffered by
 * onText and turned into a TextRun only when a tag arrives; that run takes the style on top of
 * styleStack and the node set on top of blockStack as its children. Style tags push and pop
 * styles, while node tags add a node to the paragraph and push a copy of the current node set,
 * which the matching close tag pops. onDocumentStart must run first to create the document and
 * seed the stacks.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.logging.Logger;

public class HtmlBuilder implements ContentHandler {
    private static final Logger logger = Logger.getLogger(HtmlBuilder.class.getName());
    /**
     * Replaced with a new instance by each onDocumentStart; each closed paragraph is appended to
     * its layouts.
     */
    public Document document;
    /**
     * Holds only TextLayout paragraphs opened by tag 11; inline tags act on the top entry.
     */
    private Stack<LayoutNode> nodeStack = new Stack<>();
    /**
     * The top entry is the style given to text flushed now; style tags push a modified copy and
     * pop it on close.
     */
    private Stack<TextStyle> styleStack = new Stack<>();
    /**
     * The top entry is the node set that flushText and applyNodeSet attach as children; node tags
     * push an extended copy.
     */
    private Stack<NodeSet> blockStack = new Stack<>();
    /**
     * Text since the last flush; emptied by flushText, or taken directly as a node's text by some
     * close tags.
     */
    private StringBuilder textBuffer = new StringBuilder();
    /**
     * These are the next indices for BlankSpec types 1, 2 and 3 respectively. onDocumentStart does
     * not reset them, so numbering continues across documents built by the same instance.
     */
    public int firstListIndex = 0;
    public int secondListIndex = 0;
    public int thirdListIndex = 0;
    /**
     * Size of each type 4 blank group in creation order; the list's current size is the group
     * index given to the next group.
     */
    public List<Integer> listSizes = new ArrayList<>();

    @Override // unnamed.ContentHandler
    public final void onDocumentStart() {
        // Seeds both stacks with a base entry beneath any tag-pushed ones. On an empty blockStack,
        // currentNodeSet yields a fresh empty set, and that set is what gets pushed.
        this.document = new Document();
        this.styleStack.push(new TextStyle());
        this.blockStack.push(currentNodeSet());
    }

    @Override // unnamed.ContentHandler
    public final void onDocumentEnd() {
        this.nodeStack.empty();
    }

    /**
     * Dispatches on tag: 11 opens a paragraph, inline tags are handled against the paragraph on
     * top of nodeStack, and any other tag is ignored.
     */
    @Override // unnamed.ContentHandler
    public final void onOpenTag(String name, int tag, String attributes) {
        LayoutNode layoutNode;
        if (tag == 11) {
            TextLayout textLayout = new TextLayout();
            int alignment;
            // Attributes are compared exactly. Blank or "align:left" give 0, "align:center" or
            // "align:centre" give 1, and "align:right" gives 2. Anything else, for example "align:
            // right" with a space, falls back to 0.
            if (!StringUtils.isBlank(attributes) && !attributes.equals("align:left")) {
                if (attributes.equals("align:center") || attributes.equals("align:centre")) {
                    alignment = 1;
                } else if (attributes.equals("align:right")) {
                    alignment = 2;
                } else {
                    alignment = 0;
                }
            } else {
                alignment = 0;
            }
            textLayout.alignment = alignment;
            this.nodeStack.push(textLayout);
        } else if (UbbTags.isInlineTag(tag)) {
            // Inline content needs an open paragraph on top; otherwise the tag is logged and
            // dropped, and its close tag is dropped by the same check in onCloseTag.
            if (this.nodeStack.empty() || !(this.nodeStack.peek() instanceof TextLayout)) {
                logger.info("Can't put an inline block into an element other than FParagraph");
                return;
            }
            TextLayout textLayout2 = (TextLayout) this.nodeStack.peek();
            // Flushes pending text first, so that text keeps the style and node set that were in
            // effect before this tag.
            flushText(textLayout2);
            // The copy is pushed only by style tags; node tags leave styleStack unchanged.
            TextStyle copy = currentStyle().copy();
            if (tag == 0) {
                copy.isBold = true;
                this.styleStack.push(copy);
            } else if (tag == 1) {
                copy.isItalic = true;
                this.styleStack.push(copy);
            } else if (tag == 2) {
                copy.isUnderline = true;
                this.styleStack.push(copy);
            } else if (tag == 15) {
                int parseColorResId = UbbStyleParser.parseColorResId(attributes);
                // A nonzero resource id wins. Only when none is found is the attribute parsed as a
                // color, with UbbMarkerSizes.markerColor as the fallback.
                if (parseColorResId == 0) {
                    copy.color = UbbStyleParser.parseColor(attributes, UbbMarkerSizes.markerColor);
                } else {
                    copy.colorResId = parseColorResId;
                }
                this.styleStack.push(copy);
            } else {
                // Tags 6 and 7 push an unchanged copy, so the pop for them in onCloseTag stays
                // balanced.
                if (tag == 6 || tag == 7) {
                    this.styleStack.push(copy);
                } else if (tag == 12) {
                    textLayout2.addElement(new EmptyNode());
                } else if (tag == 18) {
                    collectRuns(textLayout2);
                } else {
                    // Node tags work on copy() of the current set rather than on the set itself,
                    // and push that copy so text flushed inside the tag gets it. The close tag
                    // pops it, restoring the previous top.
                    NodeSet copy2 = currentNodeSet().copy();
                    if (tag == 16) {
                        CircleRun circleRun = new CircleRun();
                        textLayout2.addElement(circleRun);
                        layoutNode = circleRun;
                    } else if (tag == 3) {
                        LinkRun linkRun = new LinkRun();
                        linkRun.target = attributes;
                        textLayout2.addElement(linkRun);
                        layoutNode = linkRun;
                    } else if (tag == 4) {
                        ImageRefNode imageRefNode;
                        // Blank attributes give a 0 by 0 image; otherwise the two sizes come from
                        // UbbStyleParser.parseSize.
                        if (StringUtils.isNotBlank(attributes)) {
                            Pair<Integer, Integer> parseSize = UbbStyleParser.parseSize(attributes);
                            imageRefNode = new ImageRefNode(parseSize.first.intValue(), parseSize.second.intValue());
                        } else {
                            imageRefNode = new ImageRefNode(0, 0);
                        }
                        textLayout2.addElement(imageRefNode);
                        layoutNode = imageRefNode;
                    } else if (tag == 5) {
                        SizedNode sizedNode;
                        if (StringUtils.isNotBlank(attributes)) {
                            Pair<Float, Float> parseFloatSize = UbbStyleParser.parseFloatSize(attributes);
                            sizedNode = new SizedNode(parseFloatSize.first.floatValue(), parseFloatSize.second.floatValue());
                        } else {
                            sizedNode = new SizedNode(0.0F, 0.0F);
                        }
                        textLayout2.addElement(sizedNode);
                        layoutNode = sizedNode;
                    } else if (tag == 14) {
                        int parseIntOrDefault = NumberParser.parseIntOrDefault(attributes, 0);
                        IndexedNode indexedNode = new IndexedNode(parseIntOrDefault);
                        textLayout2.addElement(indexedNode);
                        layoutNode = indexedNode;
                    } else if (tag == 17) {
                        Pair<Integer, Integer> parseTypeAndSize = UbbStyleParser.parseTypeAndSize(attributes);
                        // Types 1 to 3 each take the next value of their own counter,
                        // post-incremented, so the first type 1 blank gets 0 and the next gets 1.
                        // The last argument, 0, 1 or 2, follows the type.
                        if (parseTypeAndSize.first.intValue() == 1) {
                            BlankSpec blankSpec = new BlankSpec(this.firstListIndex++, 0, parseTypeAndSize.second.intValue(), 0);
                            textLayout2.addElement(blankSpec);
                            layoutNode = blankSpec;
                        } else if (parseTypeAndSize.first.intValue() == 2) {
                            BlankSpec blankSpec2 = new BlankSpec(this.secondListIndex++, 0, parseTypeAndSize.second.intValue(), 1);
                            textLayout2.addElement(blankSpec2);
                            layoutNode = blankSpec2;
                        } else if (parseTypeAndSize.first.intValue() == 3) {
                            BlankSpec blankSpec3 = new BlankSpec(this.thirdListIndex++, 0, parseTypeAndSize.second.intValue(), 2);
                            textLayout2.addElement(blankSpec3);
                            layoutNode = blankSpec3;
                        } else {
                            if (parseTypeAndSize.first.intValue() == 4) {
                                // Type 4 creates second BlankSpecs whose first two arguments are
                                // listSizes.size() and positions 0 up to size-1. For example, the
                                // first such tag with size 3 adds (0,0), (0,1) and (0,2) and
                                // records 3 in listSizes. All of them go into copy2, which is
                                // pushed here directly rather than through pushNode.
                                for (int i = 0; i < parseTypeAndSize.second.intValue(); i++) {
                                    BlankSpec blankSpec4 = new BlankSpec(this.listSizes.size(), i, 1, 3);
                                    textLayout2.addElement(blankSpec4);
                                    copy2.addReplacing(blankSpec4);
                                }
                                this.blockStack.push(copy2);
                                this.listSizes.add(parseTypeAndSize.second);
                            }
                            // Types other than 1 to 4 add no node, and with layoutNode null the
                            // code below pushes nothing.
                            layoutNode = null;
                        }
                    } else if (tag == 19) {
                        layoutNode = UbbStyleParser.parseStyle(attributes);
                    } else if (tag == 20) {
                        // Tag 20 uses the attribute string itself as the node's text.
                        TextNode textNode = new TextNode();
                        layoutNode = textNode;
                        textNode.text = attributes;
                    } else {
                        layoutNode = null;
                    }
                    // pushNode puts the node into copy2 and makes copy2 the current set.
                    if (layoutNode != null) {
                        pushNode(layoutNode, copy2);
                    }
                }
            }
        }
    }

    /**
     * Moves the TextRuns that follow the last RunList into a new RunList appended at the end.
     * Elements are removed from the back until a RunList or the start is reached, and removed
     * elements that are not TextRuns are dropped. For example, [RunList A, TextRun x, EmptyNode,
     * TextRun y] becomes [A, RunList[x, y]]. If no TextRun is found, the removed elements are not
     * replaced. Null or empty elements leave the layout unchanged.
     */
    private static void collectRuns(TextLayout textLayout) {
        RunList runList = new RunList();
        List<LayoutNode> list = textLayout.elements;
        if (list != null && list.size() != 0) {
            ArrayList<TextRun> arrayList = new ArrayList<>();
            while (list.size() > 0) {
                LayoutNode layoutNode = list.get(list.size() - 1);
                if (layoutNode instanceof RunList) {
                    break;
                }
                if (layoutNode instanceof TextRun) {
                    arrayList.add((TextRun) layoutNode);
                }
                list.remove(list.size() - 1);
            }
            if (!arrayList.isEmpty()) {
                // Runs were gathered back to front, so walking the list backwards restores
                // document order.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    TextRun textRun = arrayList.get(size);
                    if (runList.runs == null) {
                        runList.runs = new ArrayList<>();
                    }
                    runList.runs.add(textRun);
                }
                TextRun textRun2 = runList.runs.get(0);
                // runs has at least one entry here because arrayList was not empty; only the first
                // run loses its leading whitespace.
                textRun2.text = textRun2.text.replaceAll("^\\s+", "");
                textLayout.addElement(runList);
            }
            return;
        }
    }

    /**
     * Does nothing on an empty buffer. Otherwise turns the buffer into one TextRun carrying a copy
     * of the current style and, through applyNodeSet, the current node set, appends it, and starts
     * a fresh buffer.
     */
    private void flushText(TextLayout textLayout) {
        if (this.textBuffer.length() > 0) {
            TextRun textRun = new TextRun();
            textRun.style = currentStyle().copy();
            String text = this.textBuffer.toString();
            if (textRun.text == null) {
                textRun.text = text;
            } else {
                textRun.text = textRun.text + text;
            }
            applyNodeSet(textRun);
            textLayout.addElement(textRun);
            this.textBuffer = new StringBuilder();
        }
    }

    /**
     * Falls back to a fresh default style, without pushing it, when the stack is empty.
     */
    private TextStyle currentStyle() {
        return this.styleStack.empty() ? new TextStyle() : this.styleStack.peek();
    }

    /**
     * Falls back to a fresh empty set, without pushing it, when the stack is empty.
     */
    private NodeSet currentNodeSet() {
        return this.blockStack.empty() ? new NodeSet() : this.blockStack.peek();
    }

    private void pushNode(@NonNull LayoutNode layoutNode, NodeSet nodeSet) {
        nodeSet.addReplacing(layoutNode);
        this.blockStack.push(nodeSet);
    }

    /**
     * setChildren is called only when the current set has nodes; for text outside any node tag it
     * is not called at all.
     */
    private void applyNodeSet(LayoutNode layoutNode) {
        if (layoutNode != null) {
            NodeSet nodeSet = currentNodeSet();
            if (!CollectionUtils.isEmpty(nodeSet.nodes)) {
                layoutNode.setChildren(nodeSet.copy());
            }
        }
    }

    /**
     * Mirrors onOpenTag. Tag 11 completes the paragraph, style tags pop their style, and node tags
     * finish the node opened last and pop its set from blockStack.
     */
    @Override // unnamed.ContentHandler
    public final void onCloseTag(int tag) {
        LayoutNode layoutNode;
        if (tag == 11 || UbbTags.isInlineTag(tag)) {
            if (this.nodeStack.empty() || !(this.nodeStack.peek() instanceof TextLayout)) {
                logger.info("can't find open p when closing p");
                return;
            }
            if (tag == 11) {
                // Pops the paragraph and flushes its trailing text before adding it to the
                // document.
                TextLayout textLayout = (TextLayout) this.nodeStack.pop();
                flushText(textLayout);
                LayoutNode firstChild = CollectionUtils.isEmpty(textLayout.elements) ? null : textLayout.elements.get(0);
                // When the paragraph starts with a RunList, trailing TextRuns after its last
                // RunList are gathered into one more RunList, as tag 18 does mid-paragraph.
                if (firstChild instanceof RunList) {
                    collectRuns(textLayout);
                }
                this.document.layouts.add(textLayout);
                return;
            }
            TextLayout textLayout2 = (TextLayout) this.nodeStack.peek();
            // Flushing before the pop gives the enclosed text the tag's style.
            if (tag == 0 || tag == 1 || tag == 2 || tag == 15 || tag == 6 || tag == 7) {
                flushText(textLayout2);
                this.styleStack.pop();
            } else if (tag != 12 && tag != 18) {
                if (tag == 16) {
                    // Buffered text becomes the CircleRun's text instead of a separate TextRun.
                    // This branch and the casts below expect getLastChild to return the node
                    // created by the matching open tag, so nothing else may be appended to the
                    // paragraph in between.
                    String text = this.textBuffer.toString();
                    this.textBuffer = new StringBuilder();
                    CircleRun circleRun = (CircleRun) textLayout2.getLastChild();
                    layoutNode = circleRun;
                    circleRun.text = text;
                    circleRun.style = currentStyle().copy();
                } else if (tag == 3) {
                    String text = this.textBuffer.toString();
                    this.textBuffer = new StringBuilder();
                    LinkRun linkRun = (LinkRun) textLayout2.getLastChild();
                    layoutNode = linkRun;
                    linkRun.text = text;
                    linkRun.style = currentStyle().copy();
                } else if (tag == 4) {
                    String text = this.textBuffer.toString();
                    this.textBuffer = new StringBuilder();
                    ImageRefNode imageRefNode = (ImageRefNode) textLayout2.getLastChild();
                    layoutNode = imageRefNode;
                    // The buffered text becomes the image path.
                    imageRefNode.path = text;
                } else if (tag == 5) {
                    String text = this.textBuffer.toString();
                    this.textBuffer = new StringBuilder();
                    SizedNode sizedNode = (SizedNode) textLayout2.getLastChild();
                    layoutNode = sizedNode;
                    sizedNode.text = text;
                } else if (tag == 14) {
                    String text = this.textBuffer.toString();
                    this.textBuffer = new StringBuilder();
                    IndexedNode indexedNode = (IndexedNode) textLayout2.getLastChild();
                    layoutNode = indexedNode;
                    indexedNode.text = text;
                } else if (tag == 17) {
                    // Text inside a blank is discarded.
                    this.textBuffer = new StringBuilder();
                    layoutNode = null;
                } else if (tag == 19) {
                    // Flushes while this tag's set is still on top, so the run gets that set as
                    // its children.
                    flushText(textLayout2);
                    layoutNode = null;
                } else {
                    if (tag == 20) {
                        flushText(textLayout2);
                    }
                    layoutNode = null;
                }
                // applyNodeSet runs before the pop, so the node receives the set that was pushed
                // when it opened.
                if (layoutNode != null) {
                    applyNodeSet(layoutNode);
                }
                // Pops the set pushed when this tag opened, returning the previous set to the top.
                this.blockStack.pop();
            }
        }
    }

    @Override // unnamed.ContentHandler
    public final void onText(char[] chars, int start, int length) {
        // Only buffers; the text becomes nodes when the next open or close tag flushes it.
        this.textBuffer.append(chars, start, length);
    }
}
