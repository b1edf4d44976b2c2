// Stand-in for the Weibo SDK's WeiboMultiMessage (the SDK is not served by any registry; the decompiled app names
// its obfuscated classes in package unnamed): the message and the Bundle form in which it reaches the Weibo app.
package unnamed;

import android.os.Bundle;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;

    void toBundle(Bundle bundle) {
        if (textObject != null) {
            bundle.putString("_weibo_message_text", textObject.g);
        }
        if (imageObject != null) {
            bundle.putByteArray("_weibo_message_image", imageObject.g);
        }
        if (mediaObject != null) {
            bundle.putString("_weibo_message_media_actionUrl", mediaObject.a);
            bundle.putString("_weibo_message_media_identify", mediaObject.c);
            bundle.putString("_weibo_message_media_title", mediaObject.d);
            bundle.putString("_weibo_message_media_description", mediaObject.e);
            bundle.putByteArray("_weibo_message_media_thumbData", mediaObject.f);
            if (mediaObject instanceof MusicObject) {
                MusicObject music = (MusicObject) mediaObject;
                bundle.putString("_weibo_message_media_dataUrl", music.i);
                bundle.putString("_weibo_message_media_dataHdUrl", music.j);
                bundle.putInt("_weibo_message_media_duration", music.k);
            }
        }
    }
}
