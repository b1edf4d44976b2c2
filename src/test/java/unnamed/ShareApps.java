package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.tutor.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The share tests play the other apps' part: install WeChat, QQ or Weibo (a package with an activity that takes
 * ACTION_SEND image/*, as ShareTargets looks for), read the Intent that the app sent them, answer as WeChat does.
 */
public final class ShareApps {
    public static final String WECHAT = "com.tencent.mm";
    public static final String QQ = "com.tencent.mobileqq";
    public static final String WEIBO = "com.sina.weibo";

    /** Installs the app; WeChat declares an open-SDK level that supports the timeline. */
    public static void install(String pkg) throws Exception {
        ShadowPackageManager pm = shadowOf(AppTestSupport.app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 553779201);
        pm.installPackage(info);
        ComponentName send = new ComponentName(pkg, pkg + ".SendActivity");
        pm.addActivityIfNotPresent(send);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        pm.addIntentFilterForActivity(send, filter);
    }

    /** Taps the share dialog's item with that label (ShareDialog opened on that activity). */
    public static void tap(FragmentActivity activity, String label) {
        AppTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null);
        ShareDialog dialog = (ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        Dialog window = dialog.getDialog();
        View item = find(window.getWindow().getDecorView(), label);
        if (item == null) {
            throw new AssertionError("no share item " + label);
        }
        item.performClick();
        AppTestSupport.idle();
    }

    private static View find(View view, String label) {
        if (view.getTag() instanceof ShareTarget && label.equals(((ShareTarget) view.getTag()).label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the Intent that the app sent to that app, or null. */
    public static Intent sentTo(String pkg) {
        Intent[] sent = new Intent[1];
        AppTestSupport.waitFor(() -> {
            for (Intent i = AppTestSupport.nextStarted(); i != null && sent[0] == null; i = AppTestSupport.nextStarted()) {
                String target = i.getComponent() != null ? i.getComponent().getPackageName() : i.getPackage();
                if (pkg.equals(target)) {
                    sent[0] = i;
                }
            }
            return sent[0] != null;
        });
        return sent[0];
    }

    /** WeChat's answer to a request: it opens the app's WXEntryActivity with the result. */
    public static void answerWeChat(Intent request, int errCode) {
        Intent answer = new Intent(AppTestSupport.app(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", request.getIntExtra("_wxapi_command_type", 0))
                .putExtra("_wxapi_baseresp_errcode", errCode)
                .putExtra("_wxapi_baseresp_transaction", request.getStringExtra("_wxapi_basereq_transaction"));
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        AppTestSupport.idle();
    }
}
