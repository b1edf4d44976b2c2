/*
 * Constants that copy thirteen drawable ids from R, so that share code reaches the icons through
 * one class. Five targets (qq, qzone, weixin, weixin_timeline, weibo) have both a plain icon and a
 * _small icon, while mycomputer, mail and copy have one icon each.
 */
package unnamed;

/**
 * Drawable ids of the share targets' icons (ShareTargets).
 */
public final class ShareIconRes {
    public static final int ytkshare_icon_mycomputer = R.drawable.ytkshare_icon_mycomputer;
    public static final int ytkshare_icon_qq = R.drawable.ytkshare_icon_qq;
    public static final int ytkshare_icon_qq_small = R.drawable.ytkshare_icon_qq_small;
    public static final int ytkshare_icon_qzone = R.drawable.ytkshare_icon_qzone;
    public static final int ytkshare_icon_qzone_small = R.drawable.ytkshare_icon_qzone_small;
    public static final int ytkshare_icon_weixin = R.drawable.ytkshare_icon_weixin;
    public static final int ytkshare_icon_weixin_small = R.drawable.ytkshare_icon_weixin_small;
    public static final int ytkshare_icon_weixin_timeline = R.drawable.ytkshare_icon_weixin_timeline;
    public static final int ytkshare_icon_weixin_timeline_small = R.drawable.ytkshare_icon_weixin_timeline_small;
    public static final int ytkshare_icon_weibo = R.drawable.ytkshare_icon_weibo;
    public static final int ytkshare_icon_weibo_small = R.drawable.ytkshare_icon_weibo_small;
    public static final int ytkshare_icon_mail = R.drawable.ytkshare_icon_mail;
    public static final int ytkshare_icon_copy = R.drawable.ytkshare_icon_copy;
}
