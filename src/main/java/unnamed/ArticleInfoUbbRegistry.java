/*
 * Registers a handler for "poetryArticleInfo" ubb links. When such a link is tapped, the handler
 * selects the run of text that belongs to the tapped element and shows the link's info text in a
 * popup beside it. The static block configures the shared viewItemList and installs a handler that
 * decodes the arguments and calls showArticleInfo. showArticleInfo locates the tapped paragraph,
 * finds the first and last children that share the element's key, and turns them into start and
 * end positions. It then fills, positions and shows the pooled text popup handler. buildUrl builds
 * the link string that the handler parses.
 */
package unnamed;

import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.theme.ThemePlugin;
import com.zensazo.android.common.ubb.popup.UbbPopupHandlerPool;
import com.zensazo.android.common.ubb.popup.UbbTextHandler;
import com.zensazo.android.common.ubb.view.UbbView;

import java.util.List;
import java.util.Map;
import java.util.Stack;

public final class ArticleInfoUbbRegistry {

    /**
     * The row pairs the url name with the argument names that the handler reads from the arguments
     * map.
     */
    private static final String[][] ARGUMENTS = {
            {"poetryArticleInfo", "type", "info"},
    };

    public static UbbViewItemList viewItemList;

    static {
        viewItemList = new UbbViewItemList();
        viewItemList.configure("ubb", null, ARGUMENTS);
        viewItemList.handler = new UrlHandler<UbbViewItem>() {

            @Override
            public final boolean handle(String url, Map<String, String> arguments, UbbViewItem metadata) {
                if ("poetryArticleInfo".equals(url)) {
                    String type = arguments.get("type");
                    // info is URL-decoded as UTF-8 because buildUrl encodes it that way; type is
                    // passed through unencoded.
                    String info = UrlUtils.urlDecode(arguments.get("info"), "UTF-8");
                    return showArticleInfo(type, info, metadata);
                }
                // A false result tells the caller that this handler did not take the url.
                return false;
            }
        };
    }

    private static boolean showArticleInfo(String type, String info, UbbViewItem metadata) {
        UbbView ubbView = metadata.view;
        int paragraphIndex = metadata.index;
        TextRenderable textRenderable = metadata.info;
        TextLayoutLocator textLayoutLocator = ubbView.layoutLocator;
        float basexY = 0.0F;
        int charCount = 0;
        // Sums spacing plus height, and the character counts, of every paragraph before the tapped
        // one. For example, earlier paragraphs 40 and 60 high with spacing 10 give basexY 120.
        for (int i = 0; i < paragraphIndex; ++i) {
            UbbParagraphView paragraphView = textLayoutLocator.layoutSource.getParagraphView(i);
            basexY += textLayoutLocator.layoutSource.getSpacing() + paragraphView.getHeight();
            charCount += paragraphView.getParagraph().charCount;
        }
        List<GroupNode> nodes = textLayoutLocator.layoutSource.getParagraphView(metadata.index).getParagraph().lines;
        // climb to the root node of the tapped element
        LayoutNode layoutNode = textRenderable;
        while (layoutNode.getParent() != null) {
            layoutNode = layoutNode.getParent();
        }
        boolean startGroup = false;
        int selectGroup = -1;
        int selectIndex = -1;
        int defaultSelectGroup = -1;
        int defaultSelectIndex = -1;
        boolean shouldStop = false;
        // Holds (group, child) pairs of key-matching children seen before the tapped node, so the
        // selection start can later be moved back over them.
        Stack<int[]> stack = new Stack<>();
        int groupIx = 0;
        for (int count = nodes.size(); groupIx < count; ++groupIx) {
            List<MeasuredNode> children = nodes.get(groupIx).children2;
            int childIx = 0;
            for (int childCount = children.size(); childIx < childCount; ++childIx) {
                MeasuredNode child = children.get(childIx);
                // Children are compared by identity with the root found above, not with the tapped
                // node itself.
                if (child == layoutNode) {
                    selectIndex = childIx;
                    selectGroup = groupIx;
                    // Pops earlier matches while each one is the position just before the current
                    // start, so the start moves back to the earliest unbroken match.
                    while ( !stack.isEmpty() ) {
                        int[] node = stack.pop();
                        if (!TextLayoutLocator.isNextPosition(nodes, node, selectGroup, selectIndex)) {
                            break;
                        }
                        selectGroup = node[0];
                        selectIndex = node[1];
                    }
                    // The default pair marks the selection end; later matching children push it
                    // forward.
                    defaultSelectIndex = childIx;
                    startGroup = true;
                    defaultSelectGroup = groupIx;
                } else if (TextLayoutLocator.containsSameKey(child, textRenderable)) {
                    if ( startGroup ) {
                        defaultSelectIndex = childIx;
                        defaultSelectGroup = groupIx;
                    }
                    else {
                        stack.push(new int[] {groupIx, childIx});
                    }
                } else if (startGroup) {
                    shouldStop = true;
                    break;
                }
            }
            if ( shouldStop ) {
                break;
            }
        }
        Pair<UbbPosition, UbbPosition> posRange = new Pair<>(
                textLayoutLocator.positionAt(paragraphIndex, basexY, selectGroup, selectIndex, charCount, nodes, true),
                textLayoutLocator.positionAt(paragraphIndex, basexY, defaultSelectGroup, defaultSelectIndex, charCount, nodes, false));
        // If either position cannot be resolved, no popup is shown and the link is reported
        // unhandled.
        if (posRange.first == null || posRange.second == null) {
            posRange = null;
        }

        if (posRange == null) {
            return false;
        }
        ubbView.getContext();
        // Only the "author" and "comment" types log a click; any other type still shows the popup.
        if (StringUtils.isEqual(type, "author")) {
            ShareLogger.getInstance().logClick("translationPage", "writerButton");
        } else if (StringUtils.isEqual(type, "comment")) {
            ShareLogger.getInstance().logClick("translationPage", "annotationButton");
        }
        UbbTextHandler ubbTextHandler = UbbPopupHandlerPool.getTextHandler(metadata.view.getContext());
        // The handler comes from a pool, so its state and content views are cleared before the new
        // info view is added.
        ubbTextHandler.reset();
        ubbTextHandler.resetLayout();
        ubbTextHandler.setHorizontalMargin(SizeConstants.margin15);
        LinearLayout contentLayout = ubbTextHandler.getContentLayout();
        contentLayout.removeAllViews();
        TextView infoView = new TextView(contentLayout.getContext());
        infoView.setText(info);
        ViewUtils.setTextSizeFromRes(infoView, DimenRes.text_12);
        ThemePlugin.getInstance().applyTextColor(infoView, ThemeColorRes.poetry_text_201);
        infoView.setLineSpacing(ViewUtils.dpToPx(4.0F), 1.0f);
        contentLayout.addView(infoView);
        // The state is set to SHOW before the base coordinates and panel flag from the view are
        // passed in.
        ubbTextHandler.state = UbbTextHandler.TextHandlerState.SHOW;
        Pair<Pair<Integer,Integer>,Boolean> result = ubbView.getBaseXYAndInPanel();
        ubbTextHandler.setAboveWrapperHeight(ubbView.getAboveWrapperHeight());
        ubbTextHandler.setInPanel(result.second);
        ubbTextHandler.setBaseX((float) result.first.first.intValue());
        ubbTextHandler.setBaseY((float) result.first.second.intValue());
        // Registers the view with SelectionChecker and sets both cursors before refreshSelection
        // draws the highlighted range.
        SelectionChecker.getInstance().select(ubbView);
        SelectionChecker.getInstance().scrollView = ubbView.getScrollView();
        ubbTextHandler.getStartCursor().setPosition(posRange.first);
        ubbTextHandler.getEndCursor().setPosition(posRange.second);
        ubbView.refreshSelection();
        return true;
    }

    /**
     * Only info is URL-encoded; type is inserted raw, so a type containing "&" or "=" would break
     * argument parsing.
     */
    public static String buildUrl(String type, String info) {
        return String.format("%s%s?%s=%s&%s=%s", "ubb://",
                "poetryArticleInfo",
                "type", type,
                "info", UrlUtils.urlEncode(info, "UTF-8"));
    }
}
