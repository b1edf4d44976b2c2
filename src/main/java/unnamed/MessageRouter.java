/*
 * Maps native "message" URIs to the message detail screen. At class load a NativeHandler is set up
 * with the route table, and its UrlHandler accepts only the "message" path with an "id" value. For
 * a usable id it builds a CommonMessage carrying just that id and sends it as JSON to
 * MessageDetailActivity, together with the app's own launch intent. buildMessageUri makes URIs in
 * the same form that this handler parses.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.zensazo.android.common.message.activity.MessageDetailActivity;
import com.zensazo.android.common.message.data.CommonMessage;

import java.util.Map;

public final class MessageRouter {

    /**
     * Each row names a path followed by its argument names, here path "message" with argument
     * "id".
     */
    private static final String[][] routeParams = {
            {"message", "id"}
    };

    public static NativeHandler<Object> router = new NativeHandler<Object>();

    static {
        router = new NativeHandler<Object>();
        router.withArguments(routeParams).handler = new UrlHandler<Object>() {
            @Override
            public final boolean handle(String pathPattern, Map<String, String> params, Object metaData) {
                // Any other path returns false, so this handler leaves that URI alone.
                if (!"message".equals(pathPattern)) {
                    return false;
                }

                // -1 marks "no usable id"; a missing id, or one of exactly -1, sends control to
                // the else branch and returns false.
                final int msgId = NumberParser.parseIntOrDefault(params.get("id"), -1);
                if (MessageConfigHolder.getInstance().config.isEnabled() && msgId != -1) {
                    // Only the id is set; the detail screen receives a message object that has no
                    // other fields filled in.
                    CommonMessage commonMessage = new CommonMessage();
                    commonMessage.setId(msgId);

                    Intent detailIntent = new Intent(AppUtils.getAppContext(), MessageDetailActivity.class);
                    detailIntent.putExtra("common_message", commonMessage.writeJson());

                    // The app's launch intent is looked up by its own package name and started
                    // alongside the detail intent.
                    String name = DeviceUtils2.getPackageName();
                    Intent homeIntent = AppUtils.getAppContext().getPackageManager().getLaunchIntentForPackage(name);
                    NativeHandler.startBothActivities(homeIntent, detailIntent);

                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    public static
    @NonNull
    String buildMessageUri(int messageId) {
        return String.format("%s%s?%s=%d", "native://",
                "message", "id", messageId);
    }
}
