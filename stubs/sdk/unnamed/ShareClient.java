// Stand-in for the Weibo SDK's share API implementation (the SDK is not served by any registry; the decompiled app
// names its obfuscated classes in package unnamed). The Weibo app counts as installed when one of its packages is
// installed; a request starts that app with an Intent that carries the message.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zensazo.android.common.base.activity.YtkActivity;

public class ShareClient implements ShareApi {
    private static final String[] WEIBO_PACKAGES = {"com.sina.weibo", "com.sina.weibog3"};

    private final Context context;
    private final String appKey;
    private String weiboPackage;

    public ShareClient(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public boolean init() {
        weiboPackage = null;
        for (String name : WEIBO_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
                weiboPackage = name;
                break;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return weiboPackage != null;
    }

    @Override
    public boolean sendRequest(YtkActivity activity, SendMessageRequest request) {
        if (weiboPackage == null || request.message == null) {
            return false;
        }
        Intent intent = new Intent("com.sina.weibo.sdk.action.ACTION_WEIBO_ACTIVITY").setPackage(weiboPackage);
        android.os.Bundle bundle = new android.os.Bundle();
        request.message.toBundle(bundle);
        intent.putExtras(bundle);
        intent.putExtra("_weibo_command_type", 1);
        intent.putExtra("_weibo_transaction", request.transaction);
        intent.putExtra("_weibo_appKey", appKey);
        intent.putExtra("_weibo_appPackage", context.getPackageName());
        activity.startActivity(intent);
        return true;
    }
}
