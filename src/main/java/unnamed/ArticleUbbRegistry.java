/*
 * Handles "poetryArticle" ubb links. It parses the articleId argument, and for any id other than
 * -1 it calls release on the ModuleManager config and reports the link handled.
 */
package unnamed;

import java.util.Map;

public final class ArticleUbbRegistry {
    private static final String[][] ARGUMENTS = {
            {"poetryArticle", "articleId"},
    };

    public static NativeHandler<Object> nativeHandler;

    static {
        nativeHandler = new NativeHandler<>();
        nativeHandler.withArguments(ARGUMENTS).handler = new UrlHandler<Object>() {

            @Override
            public final boolean handle(String url, Map<String, String> arguments,
                                        Object metadata) {
                if ("poetryArticle".equals(url)) {
                    // A missing or unparsable id becomes -1, which checkArticleId rejects, so the
                    // link counts as unhandled.
                    int articleId = NumberParser.parseIntOrDefault(
                            arguments.get("articleId"), -1);
                    return checkArticleId(articleId);
                }
                return false;
            }
        };
    }

    private static boolean checkArticleId(int articleId) {
        if (articleId == -1) {
            return false;
        } else {
            ModuleManager.getInstance().config.release();
            return true;
        }
    }
}
