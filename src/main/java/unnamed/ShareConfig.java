/*
 * Process-wide share settings held in a lazily created singleton. init runs once, stores the
 * provider and builds the ShareManager from its WeChat, QQ and Weibo keys. The getters fall back
 * to defaults until a provider is set.
 */
package unnamed;

import com.vallenix.android.zpoetry.R;

public class ShareConfig
{
    private static boolean initialized;
    private static volatile ShareConfig instance;
    public ShareConfigProvider provider;
    /** Nothing sets it; WeChatShare then checks the signature. */
    public Delegate delegate;

    public interface Delegate {
        boolean useBackup();
    }

    static
    {
        instance = null;
        initialized = false;
    }

    private ShareConfig()
    {
    }

    public static ShareConfig getInstance()
    {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null)
        {
            synchronized (ShareConfig.class)
            {
                if (instance == null)
                {
                    instance = new ShareConfig();
                }
            }
        }
        return instance;
    }

    public static void init(ShareConfigProvider config)
    {
        // Later calls are ignored, so the first provider wins.
        if (initialized)
            return;
        ShareConfig.getInstance().provider = config;
        ShareConfigData configData = new ShareConfigData();
        configData.wechatAppId = config.getWechatAppId();
        configData.qqAppId = config.getQqAppId();
        configData.weiboAppKey = config.getWeiboAppKey();
        ShareManager.instance = new ShareManager(configData);
        initialized = true;
    }

    public final int getIconRes()
    {
        // Zero means no icon until init has set a provider.
        if (provider != null)
            return R.drawable.share_logo;
        else
            return 0;
    }

    public final String getWxAppId()
    {
        if (provider != null)
            return provider.getWechatAppId();
        else
            return "wxThisIsADebugClient";
    }
}
