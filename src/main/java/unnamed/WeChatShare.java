/*
 * Sends images, webpages and music to WeChat through the IWXAPI SDK. Each public method creates
 * and registers a fresh api, returns silently if WeChat is missing, wraps its payload in a media
 * object, adds a thumbnail through buildMessage and sends one SendMessageToWX.Req. Session methods
 * set WXSceneSession only when the app's supported API reaches TimelineSupportedSDKInt. Timeline
 * and music methods send nothing below that level and always use WXSceneTimeline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;

/**
 * 微信分享相关功能
 */
final public class WeChatShare
{
    /**
     * Computed once at class load and reused as the transaction prefix by every request.
     */
    static private final String transactionPrefix = DeviceUtils2.getPackageName();

    /**
     * Edge of the square bound used both when decoding a photo and when scaling the thumbnail in
     * buildMessage.
     */
    private static final int SHARED_BITMAP_RECT_SIZE = 304;
    /**
     * Compared with getWXAppSupportAPI: session shares only set their scene at or above it, and
     * timeline shares refuse to send below it.
     */
    private static final int TimelineSupportedSDKInt = 553779201;

    private static IWXAPI createApi()
    {
    	Context context = AppUtils.getAppContext();
    	String appId = ShareConfig.getInstance().getWxAppId();
    	ShareConfig config = ShareConfig.getInstance();
    	IWXAPI api = WXAPIFactory.createWXAPI(context, appId,
    			config.delegate != null ? !config.delegate.useBackup() : true);
    	// Registration repeats on every share, because each share builds its own api object.
    	api.registerApp(ShareConfig.getInstance().getWxAppId());
    	return api;
    }

    /**
     * 分享图片
     */
    public static void shareImage(Uri photo, String description)
    {
        IWXAPI api = createApi();

        if (!api.isWXAppInstalled())
        {
            // No toast or callback here, so the caller gets no sign that nothing was sent.
            return;
        }

        WXImageObject object = new WXImageObject();
        object.setImagePath(photo.getPath());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Package name plus current milliseconds; two requests built in the same millisecond get
        // the same transaction string.
        req.transaction = transactionPrefix + String.valueOf(System.currentTimeMillis());

        Bitmap thumb = null;
        try
        {
            thumb = ImageUtils.decodeBitmap(photo, SHARED_BITMAP_RECT_SIZE, SHARED_BITMAP_RECT_SIZE, true, true);
        }
        catch (IOException e)
        {
        }

        // If decoding threw an IOException, thumb is still null and buildMessage sends the message
        // without a thumbnail.
        req.message = buildMessage(null, description, thumb, object);

        // Below the threshold, scene keeps whatever default Req gives it.
        if (api.getWXAppSupportAPI() >= TimelineSupportedSDKInt)
        {
            req.scene = SendMessageToWX.Req.WXSceneSession; //分享到好友会话
        }

        api.sendReq(req);
    }

    /**
     * 分享网页
     */
    public static void shareWebpage(String url, Bitmap image, String title, String description)
    {
        IWXAPI api = createApi();

        if (!api.isWXAppInstalled())
        {
            return;
        }

        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionPrefix + String.valueOf(System.currentTimeMillis());

        Bitmap thumb = image;
        if (thumb == null)
        {
            // With no image from the caller, the app icon from ShareConfig is decoded and used as
            // the thumbnail.
            thumb = BitmapFactory.decodeResource(AppUtils.getAppResources(), ShareConfig.getInstance().getIconRes());
        }
        req.message = buildMessage(title, description, thumb, object);
        
        if (api.getWXAppSupportAPI() >= TimelineSupportedSDKInt)
        {
            req.scene = SendMessageToWX.Req.WXSceneSession; //分享到好友会话
        }

        api.sendReq(req);
    }

    /**
     * 分享图片到朋友圈
     */
    public static void shareImageToTimeline(Uri photo, String description)
    {
        IWXAPI api = createApi();

        if (!api.isWXAppInstalled())
        {
            return;
        }

        // WeChat versions below the threshold get nothing sent, and the caller gets no notice.
        if (api.getWXAppSupportAPI() < TimelineSupportedSDKInt)
        {
            return;
        }

        WXImageObject object = new WXImageObject();
        object.setImagePath(photo.getPath());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionPrefix + String.valueOf(System.currentTimeMillis());

        Bitmap thumb = null;
        try
        {
            thumb = ImageUtils.decodeBitmap(photo, SHARED_BITMAP_RECT_SIZE, SHARED_BITMAP_RECT_SIZE, true, true);
        }
        catch (IOException e)
        {
        }

        req.message = buildMessage(null, description, thumb, object);
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

    /**
     * 分享网页到朋友圈
     */
    public static void shareWebpageToTimeline(String url, Bitmap image, String title, String description)
    {
        IWXAPI api = createApi();

        if (!api.isWXAppInstalled())
        {
            return;
        }

        if (api.getWXAppSupportAPI() < TimelineSupportedSDKInt)
        {
            return;
        }

        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionPrefix + String.valueOf(System.currentTimeMillis());

        Bitmap thumb = image;
        if (thumb == null)
        {
            thumb = BitmapFactory.decodeResource(AppUtils.getAppResources(), ShareConfig.getInstance().getIconRes());
        }
        req.message = buildMessage(title, description, thumb, object);
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

    /**
     * 分享音乐到朋友圈
     */
    public static void shareMusic(String musicUrl, String title, String description, String musicDataUrl)
    {
        IWXAPI api = createApi();

        if (!api.isWXAppInstalled())
        {
            return;
        }

        if (api.getWXAppSupportAPI() < TimelineSupportedSDKInt)
        {
            return;
        }

        WXMusicObject object = new WXMusicObject();
        object.musicUrl = musicUrl;
        object.musicDataUrl = musicDataUrl;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionPrefix + String.valueOf(System.currentTimeMillis());
        // Music shares always use the app icon as thumbnail, since there is no image parameter.
        Bitmap thumb = BitmapFactory.decodeResource(AppUtils.getAppResources(), ShareConfig.getInstance().getIconRes());
        req.message = buildMessage(title, description, thumb, object);
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }
    
    
    /**
     * A blank title or description is left unset, e.g. shareImage passes a null title so only the
     * description is filled. Any non-null bitmap goes through ImageUtils.scaleBitmap with 304 by
     * 304 before becoming the thumbnail.
     */
    private static WXMediaMessage buildMessage(String title, String description, Bitmap bitmap, WXMediaMessage.IMediaObject mediaObject)
    {
        WXMediaMessage message = new WXMediaMessage();

        if (StringUtils.isNotBlank(title))
        {
            message.title = title;
        }

        if (StringUtils.isNotBlank(description))
        {
            message.description = description;
        }

        if (bitmap != null)
        {
            message.setThumbImage(ImageUtils.scaleBitmap(bitmap, SHARED_BITMAP_RECT_SIZE, SHARED_BITMAP_RECT_SIZE));
        }

        message.mediaObject = mediaObject;

        return message;
    }
    
}
