/*
 * Supplies share content for the share flow and exposes the static app credentials for the share
 * platforms. Subclasses choose the share API, and createShareInfo fetches the share info through
 * it for the given activity.
 */
package unnamed;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.share.YtkShareAgent;
import com.zensazo.android.common.share.data.ShareInfo;

import java.lang.ref.WeakReference;

public abstract class AppShareAgent extends YtkShareAgent {
	public static String getWeiboAppKey() {
		return weiboAppKey;
	}

	public static String getQqAppId() {
		return qqAppId;
	}

	public static String getWechatAppId() {
		return wechatAppId;
	}

	@Override
	public final ShareInfo createShareInfo(YtkActivity activity) {
		ShareInfoFetcher fetcher = new ShareInfoFetcher(getShareContent());
		// The fetcher holds the activity only weakly, so it does not keep that activity from being
		// collected.
		fetcher.activityRef = new WeakReference<>(activity);
		// The fetch result is cast straight to ShareInfo, and that value is what the share flow
		// receives.
		return (ShareInfo) fetcher.fetchData(true).result;
	}

	public abstract ShareInfoApi getShareContent();

	/**
	 * Returned by the static getters above; nothing in this class reassigns these credentials.
	 */
	private static String weiboAppKey = "YOUR_WEIBO_APP_KEY";

	private static String qqAppId = "YOUR_QQ_APP_ID";

	private static String wechatAppId = "YOUR_WECHAT_APP_ID";

}
