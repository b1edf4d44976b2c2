/*
 * Holds the share SDK keys and creates the QQ SDK client and a Weibo share client from them.
 * config is static and set by the constructor, so it must be set before getInstance first runs.
 * getTencent caches its client, while getShareApi builds and initializes a new ShareClient on each
 * call.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

public final class ShareManager {
	public static ShareManager instance;
	public static ShareSdkKeys config;
	private ShareApi shareApi;
	private Tencent tencent;
	public IWXAPI wxApi;

	public ShareManager(ShareSdkKeys conf) {
		config = conf;
	}

	public static ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager(config);
		}

		return instance;
	}

	public final Tencent getTencent(Context context) {
		if (null == tencent) {
			// Created once with the first Context passed; contexts from later calls are not used.
			tencent = Tencent.createInstance(config.qqAppId, context);
		}

		return tencent;
	}

	public final ShareApi getShareApi(Context context) {
		final String url = config.weiboAppKey;
		shareApi = new ShareClient(context, url);
		shareApi.init();

		return  shareApi;
	}
}
