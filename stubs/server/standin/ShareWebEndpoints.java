/*
 * The share endpoints of the backend stand-in: the share info of a web page, made from the pages that the stand-in
 * knows. The page names its share info url itself (the bridge's setShareButton/setShareInfo/shareAndLoad/
 * shareToPlatform); the stand-in's pages use GET {ape}/android/share-info?url=<page url>. (The share info of a
 * recitation report is PoetryEndpoints', made from the report it holds; the image that a Qzone share uploads first
 * goes to StartEndpoints' gallery.)
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShareWebEndpoints {
    static final String APE = "api1.test.example";

    /** The web pages the stand-in knows, by url. */
    public final Map<String, Page> pages = new ConcurrentHashMap<>();

    public static final class Page {
        final String title;
        final String description;
        final String thumbUrl;

        Page(String title, String description, String thumbUrl) {
            this.title = title;
            this.description = description;
            this.thumbUrl = thumbUrl;
        }
    }

    public ShareWebEndpoints(StandInServer server) {
        server.route("GET", APE, "/android/share-info", this::pageShareInfo);
    }

    public void addPage(String url, String title, String description, String thumbUrl) {
        pages.put(url, new Page(title, description, thumbUrl));
    }

    /** A page is shared as a link to itself, with its title, description and thumbnail. */
    private Response pageShareInfo(Request request) {
        String url = request.query.get("url");
        Page page = url == null ? null : pages.get(url);
        if (page == null) {
            return Response.status(404);
        }
        JsonObject info = new JsonObject();
        info.addProperty("title", page.title);
        info.addProperty("description", page.description);
        info.addProperty("text", page.title + " " + url);
        info.addProperty("jumpUrl", url);
        info.addProperty("thumbUrl", page.thumbUrl);
        return Response.json(info);
    }
}
