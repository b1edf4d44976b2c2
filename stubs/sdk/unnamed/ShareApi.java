// Stand-in for the Weibo SDK's share API interface (the SDK is not served by any registry; the decompiled app names
// its obfuscated classes in package unnamed).
package unnamed;

import com.zensazo.android.common.base.activity.YtkActivity;

public interface ShareApi {
    boolean init();

    boolean sendRequest(YtkActivity activity, SendMessageRequest request);
}
