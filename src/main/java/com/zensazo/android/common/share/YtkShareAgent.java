/*
 * Builds and sends share requests to QQ, Qzone, Weibo, WeChat or a chosen app, using a ShareInfo
 * that a subclass creates. Subclasses supply createShareInfo and createShareUrl, and
 * resolveShareInfo builds the ShareInfo once and keeps it in the shareInfo field. Each instance
 * shareTo* method starts a ShareInfoTask subclass on the shared backgroundExecutor. The task's
 * onShareInfoReady picks a text or webpage share when the share url is null, and an image share
 * otherwise, then calls the static helpers. Image paths first pass the url through cacheShareUrl,
 * which may copy the cached bitmap under a new key that the helpers then read.
 */
package com.zensazo.android.common.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.tencent.tauth.Tencent;
import com.zensazo.android.common.ape.api.ApeGalleryApi;
import com.zensazo.android.common.ape.data.ImageMeta;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.share.data.ShareInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ApiCallback;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.BitmapLoader;
import unnamed.BlankShareText;
import unnamed.LogUtils;
import unnamed.ProgressDialogFragment;
import unnamed.SendMessageRequest;
import unnamed.ShareApi;
import unnamed.ShareConfig;
import unnamed.ShareInfoTask;
import unnamed.ShareManager;
import unnamed.ShareResultCallback;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.WeChatShare;
import unnamed.WeiboMultiMessage;

/**
 * Subclasses decide what is shared; this class decides how each target receives it.
 */
public abstract class YtkShareAgent {

    /**
     * Null until resolveShareInfo succeeds. If createShareUrl throws after createShareInfo
     * returned, the field stays set but setShareUrl was never called on it.
     */
    public ShareInfo shareInfo;
    /** Share urls passed through {@link #cacheShareUrl}. */
    Set<String> shareUrls = new HashSet<>();
    /**
     * One static thread shared by every agent, so share tasks from all instances run one at a time
     * in submission order.
     */
    public static final ExecutorService backgroundExecutor
            = Executors.newSingleThreadExecutor();

    public abstract ShareInfo createShareInfo(YtkActivity activity);

    public abstract String createShareUrl(ShareInfo shareInfo);

    /**
     * Lazy and run once: later calls return the stored value without calling the subclass again.
     * If createShareInfo returns null, the setShareUrl call throws, the catch logs it, and null is
     * returned; the next call tries again.
     */
    private ShareInfo resolveShareInfo(YtkActivity context) {
        if (shareInfo == null) {
            try {
                shareInfo = createShareInfo(context);
                shareInfo.setShareUrl(createShareUrl(shareInfo));
            } catch (Exception e) {
                LogUtils.logMessage(this, "getShareInfo failed");
            }
        }
        return shareInfo;
    }

    /**
     * Reads the field without building it, so it returns null before any loadShareInfo call
     * succeeds.
     */
    public static ShareInfo getShareInfo(YtkShareAgent agent) {
        return agent.shareInfo;
    }

    public static ShareInfo loadShareInfo(YtkShareAgent agent, YtkActivity activity) {
        return agent.resolveShareInfo(activity);
    }

    // Remembers the url; a bitmap already cached under it is stored again under a timestamped key, which is returned.
    static String cacheShareUrl(YtkShareAgent agent, String url) {
        // The set keeps one entry per distinct url, and the url is added whether or not a bitmap
        // is found.
        agent.shareUrls.add(url);
        Bitmap bitmap = BitmapLoader.getInstance().loadCachedBitmap(url);
        if (bitmap != null) {
            // Appending the millisecond time gives a fresh key on each call; for example "a.png"
            // becomes "a.png" followed by the current millis. When no bitmap is cached, the url is
            // returned unchanged and callers look it up as is.
            url = url + System.currentTimeMillis();
            BitmapLoader.getInstance().putDiskBitmap(url, bitmap);
        }
        return url;
    }

    public static Class<? extends BlankShareText> getTargetClass() {
        return BlankShareText.class;
    }

    /**
     * Sends a local image to QQ with req_type 5 and the file path taken from the Uri. A null Uri
     * returns without sharing, and any Throwable from the SDK call is swallowed, so the caller
     * gets no failure signal.
     */
    public static void shareQqImage(YtkActivity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", uri.getPath());
        params.putInt("req_type", 5);
        Tencent tencent = ShareManager.getInstance().getTencent(activity);
        try {
            tencent.shareToQQ(activity, params, null);
        } catch (Throwable e) {
        }
    }

    /**
     * Sends a webpage share to QQ (req_type 1). Null arguments go into the Bundle as null values.
     * appName falls back to an empty string when ShareConfig has no provider.
     */
    public static void shareQqWebpage(YtkActivity activity,
            String title,
            String summary,
            String targetUrl,
            String imageUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);

        ShareConfig config = ShareConfig.getInstance();
        params.putString("appName",
                config.provider != null ? config.provider.getAppName() : "");
        Tencent tencent = ShareManager.getInstance().getTencent(activity);
        try {
            tencent.shareToQQ(activity, params, null);
        } catch (Throwable e) {
        }
    }

    /**
     * Qzone link share. summary and picUrl are added only when non-null, and the picture goes in
     * as a one-element list under imageUrl. Unlike the QQ helpers, exceptions from shareToQzone
     * propagate to the caller.
     */
    public static void shareQzoneLink(final YtkActivity activity,
            final String title,
            final String url,
            final String summary,
            final String picUrl) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", url);
        if (summary != null) {
            params.putString("summary", summary);
        }
        if (picUrl != null) {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(picUrl);
            params.putStringArrayList("imageUrl", imageList);
        }
        params.putInt("cflag", 1);
        Tencent tencent = ShareManager.getInstance().getTencent(activity);
        tencent.shareToQzone(activity, params, null);
    }

    /**
     * Builds the Qzone bundle from a ShareInfo. The title falls back to the text when getTitle is
     * null, and the jump url, not the share url, becomes the target.
     */
    public static void shareQzone(YtkActivity activity, ShareInfo shareInfo) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        String title = shareInfo.getTitle() != null ? shareInfo.getTitle() : shareInfo.getText();
        params.putString("title", title);
        params.putString("targetUrl", shareInfo.getJumpUrl());
        if (shareInfo.getDescription() != null) {
            params.putString("summary", shareInfo.getDescription());
        }
        final String thumUrl = shareInfo.getThumbUrl();
        if (thumUrl != null) {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(thumUrl);
            params.putStringArrayList("imageUrl", imageList);
        }
        params.putInt("cflag", 1);
        Tencent tencent = ShareManager.getInstance().getTencent(activity);
        tencent.shareToQzone(activity, params, null);
    }

    /**
     * Unlike shareQzoneLink, summary and audio_url are always put, even when null; only the
     * picture is optional.
     */
    public static void shareQzoneMusic(YtkActivity activity, final String title, final String summary,
            final String links, final String picUrl, final String audioUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", links);
        params.putString("summary", summary);
        params.putString("audio_url", audioUrl);
        if (picUrl != null) {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(picUrl);
            params.putStringArrayList("imageUrl", imageList);
        }
        params.putInt("cflag", 1);
        Tencent tencent = ShareManager.getInstance().getTencent(activity);
        tencent.shareToQzone(activity, params, null);
    }

    /**
     * Uploads the file first. The Qzone share is started later by UploadImageCallback, using the
     * public url and desc as the title.
     */
    public static void shareImageFile(final YtkActivity activity, File imageFile, String desc) {
        // The callback keeps the activity and desc so the share can start once the upload result
        // arrives.
        UploadImageCallback callback = new UploadImageCallback(activity, desc);
        ApeGalleryApi.buildUploadPublicImageCall(imageFile)
                .enqueue(activity, callback);

    }

    public static void shareLocalImage(YtkActivity activity, String imageUrl) {
        // Turns the cache key into its disk cache file so QQ receives a file path, not the remote
        // url.
        shareQqImage(activity, Uri.fromFile(BitmapLoader.getInstance()
                .getDiskCacheFile(imageUrl)));
    }

    /**
     * Text-only Weibo message. The transaction id is the current time in millis as a string.
     */
    public static void shareWeiboText(YtkActivity activity, String text) {
        ShareApi msgApi = ShareManager.getInstance().getShareApi(activity);

        WeiboMultiMessage msg = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.g = text;
        msg.textObject = textObject;

        SendMessageRequest request = new SendMessageRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = msg;
        msgApi.sendRequest(activity, request);
    }

    /**
     * The text object is attached only for non-blank text, and the image only for a non-null
     * bitmap. With both missing, an empty message is still sent.
     */
    public static void shareWeiboImage(YtkActivity activity, String text, Bitmap bitmap) {
        ShareApi msgApi = ShareManager.getInstance().getShareApi(activity);

        WeiboMultiMessage msg = new WeiboMultiMessage();

        if (StringUtils.isNotBlank(text)) {
            TextObject textObject = new TextObject();
            textObject.g = text;
            msg.textObject = textObject;
        }
        if (bitmap != null) {
            ImageObject imageObject = new ImageObject();
            ByteArrayOutputStream output = null;
            try {
                output = new ByteArrayOutputStream();
                // JPEG at quality 85 keeps the byte array smaller than the raw bitmap.
                bitmap.compress(Bitmap.CompressFormat.JPEG,
                        85, output);
                imageObject.g = output.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logMessage("Weibo.ImageObject", "put thumb failed");
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            msg.imageObject = imageObject;
        }

        SendMessageRequest request = new SendMessageRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = msg;
        msgApi.sendRequest(activity, request);
    }

    /**
     * Music share to Weibo with the app icon as thumbnail. The result callback's onFinish runs
     * right after the request is sent, not when the share completes.
     */
    public static void shareWeiboMusic(YtkActivity activity, final String title,
            final String desc, final String actionUrl, final String highBandUrl) {
        ShareApi msgApi = ShareManager.getInstance().getShareApi(activity);

        WeiboMultiMessage msg = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.g = title;

        MusicObject musicObject = new MusicObject();
        // A random UUID with its dashes removed gives 32 hex characters, different on each call.
        musicObject.c = UUID.randomUUID().toString().replace("-", "");     //设置唯一标识符
        musicObject.d = title;
        musicObject.e = desc;
        musicObject.a = actionUrl;
        musicObject.j = highBandUrl;
        musicObject.i = highBandUrl;
        musicObject.k = 2;

        try {
            // PNG is lossless, so Android ignores the quality argument of 85 here. If decoding or
            // compressing throws, the stack trace is printed and the message is sent without
            // thumbnail bytes.
            Bitmap bitmap = BitmapFactory.decodeResource(AppUtils.getAppResources(),
                    ShareConfig.getInstance().getIconRes());
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, output);
            byte[] thumbData = output.toByteArray();
            output.close();
            musicObject.f = thumbData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        msg.textObject = textObject;
        msg.mediaObject = musicObject;

        SendMessageRequest request = new SendMessageRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = msg;
        msgApi.sendRequest(activity, request);

        new ShareResultCallback().onFinish();
    }

    public static void shareImageToApp(Context context, String title, String packageName, String className) {
        // Delegates with a null Uri, so EXTRA_STREAM is put as null.
        shareImageToApp(context, title, packageName, className, null);
    }

    /**
     * setClassName sends the intent to one explicit activity, with no chooser. startActivity
     * throws ActivityNotFoundException if that component does not exist. The title becomes
     * EXTRA_TEXT only when it is not blank.
     */
    private static void shareImageToApp(Context context, String title, String packageName, String className, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        if (StringUtils.isNotBlank(title)) {
            intent.putExtra(Intent.EXTRA_TEXT, title);
        }

        intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) uri);

        intent.setClassName(packageName, className);

        context.startActivity(intent);
    }

    /**
     * Plain-text ACTION_SEND to one explicit component. The text is put even when null or blank.
     */
    public static void shareTextToApp(Context context, String text, String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);

        intent.setClassName(packageName, className);

        context.startActivity(intent);
    }

    /**
     * Maps a mode to its label; for example WECHAT_TIMELINE gives "wechatfriendcircle". OTHER and
     * null leave mode null.
     */
    public static void recordShareMode(ShareMode shareMode) {
        String mode = null;
        if (shareMode == ShareMode.MY_COMPUTER) {
            mode = "computer";
        } else if (shareMode == ShareMode.QQ) {
            mode = "qq";
        } else if (shareMode == ShareMode.QZONE) {
            mode = "qzone";
        } else if (shareMode == ShareMode.WECHAT) {
            mode = "wechatfriends";
        } else if (shareMode == ShareMode.WECHAT_TIMELINE) {
            mode = "wechatfriendcircle";
        } else if (shareMode == ShareMode.COPY) {
            mode = "copy";
        } else if (shareMode == ShareMode.EMAIL_PDF) {
            mode = "email";
        } else if (shareMode == ShareMode.WEIBO) {
            mode = "weibo";
        }

        if (mode != null) {
            // the mode is not reported any further
        }
    }

    public enum ShareMode {
        MY_COMPUTER, QQ, QZONE, WECHAT, WECHAT_TIMELINE, COPY, EMAIL_PDF, WEIBO, OTHER
    }

    // The tasks run one at a time on backgroundExecutor. Circle shares (WeChat) preload the thumb
    // url, the others the share url.
    public final void shareToQQ(YtkActivity activityRef, YtkActivity activity) {
        new QqShareTask(this, activityRef, activity).executeOnExecutor(backgroundExecutor, false);
    }

    public final void shareToQzone(YtkActivity activityRef, YtkActivity activity) {
        new QzoneShareTask(this, activityRef, activity).executeOnExecutor(backgroundExecutor, false);
    }

    public final void shareToWeibo(YtkActivity activityRef, YtkActivity activity) {
        new WeiboShareTask(this, activityRef, activity).executeOnExecutor(backgroundExecutor, false);
    }

    public final void shareToApp(YtkActivity activityRef, YtkActivity activity, String packageName, String className) {
        new AppShareTask(this, activityRef, activity, packageName, className).executeOnExecutor(backgroundExecutor, false);
    }

    public final void shareToWeChat(YtkActivity activityRef) {
        new WeChatShareTask(this, activityRef).executeOnExecutor(backgroundExecutor, true);
    }

    public final void shareToWeChatTimeline(YtkActivity activityRef) {
        new WeChatTimelineShareTask(this, activityRef).executeOnExecutor(backgroundExecutor, true);
    }

    /**
     * With no share url, QQ gets a webpage built from title, description, jump url and thumb url.
     * Otherwise the image cached under the share url is sent as a local file. Any exception is
     * logged, not rethrown.
     */
    public static final class QqShareTask extends ShareInfoTask {
        public QqShareTask(YtkShareAgent shareAgent, YtkActivity activityRef,
                YtkActivity activity) {
            super(shareAgent, activityRef);
            // The task keeps its own agent reference because cacheShareUrl needs the agent's
            // shareUrls set.
            this.agent = shareAgent;
            this.activity = activity;
        }

        @Override
        public final void onShareInfoReady(ShareInfo shareInfo) {
            try {
                if (shareInfo.getShareUrl() == null) {
                    YtkShareAgent.shareQqWebpage(activity, shareInfo.getTitle(),
                            shareInfo.getDescription(),
                            shareInfo.getJumpUrl(), shareInfo.getThumbUrl());
                } else {
                    // The returned key may be the timestamped copy, so it, not the raw share url,
                    // must be used for the lookup in shareLocalImage.
                    String url = YtkShareAgent.cacheShareUrl(agent, shareInfo.getShareUrl());
                    YtkShareAgent.shareLocalImage(activity, url);
                }
            } catch (Exception e) {
                LogUtils.logException(this, "", e);
            }
        }

        final   YtkActivity activity;
        final   YtkShareAgent agent;
    }

    /**
     * Unlike the QQ and Qzone tasks, this override has no try/catch, so exceptions are not caught
     * here.
     */
    public static final class WeiboShareTask extends ShareInfoTask {
        public WeiboShareTask(YtkShareAgent shareAgent, YtkActivity activityRef,
                YtkActivity activity) {
            super(shareAgent, activityRef);
            this.agent = shareAgent;
            this.activity = activity;
        }

        @Override
        public final void onShareInfoReady(ShareInfo shareInfo) {
            if (shareInfo.getShareUrl() == null) {
                YtkShareAgent.shareWeiboText(activity, shareInfo.getText());
            } else {
                String url = YtkShareAgent.cacheShareUrl(agent, shareInfo.getShareUrl());
                // The bitmap comes from the memory cache under the returned key. If it is null,
                // shareWeiboImage sends only the text, and only when the text is not blank.
                YtkShareAgent.shareWeiboImage(activity,
                        shareInfo.getText(), BitmapLoader.getInstance().getMemoryBitmap(url));
            }
        }

        final   YtkActivity activity;
        final   YtkShareAgent agent;
    }

    /**
     * Carries the target package and class so the final intent goes to that component. A null
     * share url sends text, and otherwise the cached image file is sent with the title.
     */
    public static final class AppShareTask extends ShareInfoTask {
        public AppShareTask(YtkShareAgent shareAgent, YtkActivity activityRef,
                YtkActivity activity, String packageName, String className) {
            super(shareAgent, activityRef);
            this.agent = shareAgent;
            this.activity = activity;
            this.packageName = packageName;
            this.className = className;
        }

        @Override
        public final void onShareInfoReady(ShareInfo shareInfo) {
            if (shareInfo.getShareUrl() == null) {
                YtkShareAgent.shareTextToApp(activity,
                        shareInfo.getText(), packageName, className);
            } else {
                // This call also records the url in the agent's shareUrls, and the returned key
                // selects the cached file that is sent.
                String url = YtkShareAgent.cacheShareUrl(agent, shareInfo.getShareUrl());
                String title = shareInfo.getTitle();
                // The file comes from the disk cache under the returned key, which matches where
                // cacheShareUrl stored the timestamped copy.
                File file = BitmapLoader.getInstance().getDiskCacheFile(url);
                YtkShareAgent.shareImageToApp(activity, title,
                        packageName, className, Uri.fromFile(file));
            }
        }

        final   YtkActivity activity;
        final   YtkShareAgent agent;
        final   String packageName;
        final   String className;
    }

    /**
     * useShareInfo chooses between a full ShareInfo share and a link share. The constructor sets
     * it to true.
     */
    public static final class QzoneShareTask extends ShareInfoTask {
        public QzoneShareTask(YtkShareAgent shareAgent, YtkActivity activityRef,
                YtkActivity activity) {
            super(shareAgent, activityRef);
            this.agent = shareAgent;
            this.useShareInfo = true;
            this.activity2 = activity;
        }

        @Override
        public final void onShareInfoReady(ShareInfo shareInfo) {
            try {
                if (useShareInfo) {
                    YtkShareAgent.shareQzone(activity2, shareInfo);
                } else {
                    // In the link branch, the share url is the target and the cache key returned
                    // here becomes the picture url.
                    String url = YtkShareAgent.cacheShareUrl(agent, shareInfo.getShareUrl());
                    YtkShareAgent.shareQzoneLink(activity2, shareInfo.getText(),
                            shareInfo.getShareUrl(), shareInfo.getDescription(), url);
                }
            } catch (Exception e) {
                LogUtils.logException(this, "", e);
            }
        }

        final   YtkActivity activity2;
        final   YtkShareAgent agent;
        final   boolean useShareInfo;
    }

    /**
     * Finishes shareImageFile after the upload. The uploaded image's public url is both the Qzone
     * target and its picture, and the stored title becomes the share title.
     */
    static final class UploadImageCallback extends ApiCallback {
        final   YtkActivity activity;
        final   String title;

        UploadImageCallback(YtkActivity activity, String title) {
            super();
            this.activity = activity;
            this.title = title;
        }

        @Override
        public final void onResult(@Nullable Object imageMeta) {
            ImageMeta meta = (ImageMeta) imageMeta;
            // The base onResult runs before the share starts.
            super.onResult(meta);
            String publicImageUrl = ApeGalleryApi.getPublicImageUrl(meta.getImageId());
            YtkShareAgent.shareQzoneLink(activity, title, publicImageUrl, null, publicImageUrl);
        }

        @Override
        public final Class<? extends ApiErrorHandler> getServiceClass() {
            // Returns ProgressDialogFragment as the class the base ApiCallback receives through
            // getServiceClass.
            return ProgressDialogFragment.class;
        }

        @Override
        public final void onError(@Nullable Throwable throwable) {
            super.onError(throwable);
            // After the base error handling, a failure toast is shown; the text means "share
            // failed".
            ToastUtils.showResultToast("分享失败", false);
        }
    }

    /**
     * The thumbnail is loaded from the cache only for a non-blank thumb url; otherwise WeChat gets
     * a null bitmap. The jump url, not the share url, is the page shared.
     */
    public static final class WeChatShareTask extends ShareInfoTask {
        public WeChatShareTask(YtkShareAgent shareAgent, YtkActivity activityRef) {
            super(shareAgent, activityRef);
            this.agent = shareAgent;
        }

        @Override
        public final void onShareInfoReady(ShareInfo shareInfo) {
            Bitmap bitmap;
            if (StringUtils.isNotBlank(shareInfo.getThumbUrl())) {
                bitmap = BitmapLoader.getInstance().loadCachedBitmap(shareInfo.getThumbUrl());
            } else {
                bitmap = null;
            }
            WeChatShare.shareWebpage(shareInfo.getJumpUrl(), bitmap,
                    shareInfo.getTitle(), shareInfo.getDescription());
        }

        final   YtkShareAgent agent;
    }

    /**
     * Same steps as WeChatShareTask, but posts to the WeChat timeline instead of a chat.
     */
    public static final class WeChatTimelineShareTask extends ShareInfoTask {
        public WeChatTimelineShareTask(YtkShareAgent shareAgent, YtkActivity activityRef) {
            super(shareAgent, activityRef);
            this.agent = shareAgent;
        }

        @Override
        public final void onShareInfoReady(ShareInfo shareInfo) {
            Bitmap bitmap;
            if (StringUtils.isNotBlank(shareInfo.getThumbUrl())) {
                bitmap = BitmapLoader.getInstance().loadCachedBitmap(shareInfo.getThumbUrl());
            } else {
                bitmap = null;
            }
            WeChatShare.shareWebpageToTimeline(shareInfo.getJumpUrl(), bitmap,
                    shareInfo.getTitle(), shareInfo.getDescription());
        }

        final   YtkShareAgent agent;
    }
}
