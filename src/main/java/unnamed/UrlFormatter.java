/*
 * Carries calls from a WebView page's JavaScript to Android Handlers. Each bridge method tags its
 * JSON argument text with its own message code, 10 to 25, and passes both to post. post parses the
 * text with parseArgs, copies the values into a Bundle, and adds a callback url from
 * formatCallback when the page gave no "url". It then sends a copy of the Bundle to every handler
 * in handlerMap. The constructor keeps neither argument, so handlerMap is the only state, and a
 * handler receives calls only once it is in the map.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The page's "WebView" object. Each call takes one JSON object; its values go into the message
 * Bundle under their own names (booleans as booleans), and "url" is the page's own "url" or else
 * the javascript: url of its "callback", which the handler loads when done.
 */
public class UrlFormatter {
    /**
     * Keys only group the handlers: post sends each message to every handler in every list,
     * whatever key it sits under.
     */
    public final Map<String, List<BaseHandler>> handlerMap = new HashMap<>();

    public UrlFormatter(Activity activity, WebView webView) {
    }

    @JavascriptInterface
    public void navigate(String args) {
        // The number becomes the Message.what the handlers receive, and it is the only thing that
        // tells the bridge calls apart. Each method here uses a different value.
        post(10, args);
    }

    @JavascriptInterface
    public void setTitle(String args) {
        post(11, args);
    }

    @JavascriptInterface
    public void setShareButton(String args) {
        post(12, args);
    }

    @JavascriptInterface
    public void shareToPlatform(String args) {
        post(13, args);
    }

    @JavascriptInterface
    public void toast(String args) {
        post(14, args);
    }

    @JavascriptInterface
    public void setShareInfo(String args) {
        post(15, args);
    }

    @JavascriptInterface
    public void shareAndLoad(String args) {
        post(16, args);
    }

    @JavascriptInterface
    public void download(String args) {
        post(17, args);
    }

    @JavascriptInterface
    public void openSchema(String args) {
        post(18, args);
    }

    @JavascriptInterface
    public void setLeftButton(String args) {
        post(19, args);
    }

    @JavascriptInterface
    public void setRightButton(String args) {
        post(20, args);
    }

    @JavascriptInterface
    public void refresh(String args) {
        post(21, args);
    }

    @JavascriptInterface
    public void pay(String args) {
        post(22, args);
    }

    @JavascriptInterface
    public void loadPage(String args) {
        post(23, args);
    }

    @JavascriptInterface
    public void finish(String args) {
        post(24, args);
    }

    @JavascriptInterface
    public void openWebView(String args) {
        post(25, args);
    }

    /**
     * Blank or malformed args give an empty map.
     */
    public Map<String, Object> parseArgs(String args) {
        Map<String, Object> map = new HashMap<>();
        try {
            // If the text is not a JSON object, the constructor throws before any key is read. The
            // catch then returns the map still empty.
            JSONObject json = new JSONObject(args);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                // Booleans keep their type; every other value, including numbers, nested objects,
                // arrays and JSON null, is stored as its string form. For example
                // {"n":1,"ok":true} gives n="1" and ok=true.
                map.put(key, value instanceof Boolean ? value : String.valueOf(value));
            }
        } catch (Exception e) {
            LogUtils.logException(this, "parseArgs", e);
        }
        return map;
    }

    /**
     * For example formatCallback("cb", null, "0") gives javascript:cb(null,"0"); a blank callback
     * gives a url that does nothing.
     */
    public static String formatCallback(String callback, Object... args) {
        if (StringUtils.isBlank(callback)) {
            // post relies on this to always have a url to store, even when the page sent no
            // callback.
            return "javascript:void(0)";
        }
        StringBuilder sb = new StringBuilder("javascript:").append(callback).append('(');
        for (int i = 0; i < args.length; i++) {
            // String arguments are JSON-quoted and escaped, so each stays a single JavaScript
            // string literal. Other values, null included, go through String.valueOf, so
            // formatCallback("cb", 1, true) gives javascript:cb(1,true).
            sb.append(i > 0 ? "," : "").append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
        }
        return sb.append(')').toString();
    }

    private void post(int what, String args) {
        Map<String, Object> map = parseArgs(args);
        Bundle data = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                // parseArgs only ever stores a Boolean or a String, so the cast in the else branch
                // cannot fail.
                data.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else {
                data.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        // This is written after the parsed values, so a page key named "args" is replaced by the
        // raw argument text.
        data.putString("args", args);
        if (!map.containsKey("url")) {
            // Called with no extra arguments, so a callback "done" gives javascript:done(), and a
            // missing callback gives javascript:void(0).
            data.putString("url", formatCallback((String) map.get("callback")));
        }
        // Walks a new list of the map's values rather than the map itself; the inner handler lists
        // are iterated as they stand.
        for (List<BaseHandler> handlers : new ArrayList<>(handlerMap.values())) {
            for (BaseHandler handler : handlers) {
                Message message = handler.obtainMessage(what);
                // Each message gets its own Bundle copy, so one handler changing its data leaves
                // the others' data unchanged.
                message.setData(new Bundle(data));
                handler.sendMessage(message);
            }
        }
    }
}
