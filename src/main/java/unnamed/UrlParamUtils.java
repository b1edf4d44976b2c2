/*
 * Parses URL and URI query strings into Bundles of decoded string values. It also offers small app
 * helpers: a locale check, a signing certificate hash and an aid lookup. Both parse methods rely
 * on parseQueryString and return an empty Bundle instead of failing on bad input.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Locale;

/**
 * URL、URI参数解析
 * 
 */
public final class UrlParamUtils {

	/**
	 * 解析获取 url 中的参数个 Bundle
	 * 
	 * @param url
	 * @return Bundle 取值: key=params.getString(key)
	 */
	public static Bundle parseUrlParams(String url) {
		Bundle params;
		try {
			URL u = new URL(url);
			params = parseQueryString(u.getQuery());
			// Fragment pairs are merged after query pairs, so a key in both takes its fragment
			// value: ?a=1&b=x%20y#a=2 gives a=2 and b=x y.
			params.putAll(parseQueryString(u.getRef()));
		} catch (MalformedURLException e) {
			params = new Bundle();
		}
		return params;
	}

	/**
	 * 解析获取 uri 中的参数个 Bundle
	 * 
	 * @param uri
	 * @return Bundle
	 */
	public static Bundle parseUriParams(String uri) {
		Bundle params;
		try {
			URI u = new URI(uri);
			params = parseQueryString(u.getQuery());
		} catch (Exception e) {
			params = new Bundle();
		}
		return params;
	}

	/**
	 * 解析处理参数字符串
	 * 
	 * @param str
	 * @return Bundle
	 */
	private static Bundle parseQueryString(String str) {
		Bundle params = new Bundle();
		if (str != null) {
			String[] array = str.split("&");
			for (String parameter : array) {
				// A part without a value, such as k or k=, splits into one element, so v[1] throws
				// and the pair is skipped. For a=b=c only b is kept, and a later duplicate key
				// overwrites an earlier one.
				String[] v = parameter.split("=");
				try {
					String key = URLDecoder.decode(v[0], "UTF-8");
					String value = URLDecoder.decode(v[1], "UTF-8");
					params.putString(key, value);
				} catch (UnsupportedEncodingException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
		}
		return params;
	}

	/**
	 * 获取当前应用的语言是否是中文
	 * 
	 * @return boolean
	 */
	public static boolean isChineseLocale(Context context) {
		// Defaults to true, which is also returned if reading the locale throws; only these exact
		// locales match, so zh_HK gives false.
		boolean ret = true;

		try {
			Locale local = context.getResources().getConfiguration().locale;
			ret = Locale.CHINA.equals(local) || Locale.CHINESE.equals(local) || Locale.SIMPLIFIED_CHINESE.equals(local) || Locale.TAIWAN.equals(local);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 获取应用程序的 HashKey
	 * 
	 * @param context 应用的上下文对象
	 * @return 如果操作成功返回签名信息, 否则返回null
	 */
	public static String getAppSignature(Context context, String pName) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pName, PackageManager.GET_SIGNATURES);
			// Returns the MD5 hex of the first non-null signature, and null when the package is
			// not found or no non-null signature exists.
			for (int i = 0; i < packageInfo.signatures.length; i++) {
				byte[] signature = packageInfo.signatures[i].toByteArray();
				if (signature == null) {
					continue;
				}
				String signStr = Md5Utils.md5Hex(signature);
				return signStr;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return null;
	}

	public static String getAid(Context context, String appKey) {
		AidManager aidManager = AidManager.getInstance(context);
		AidInfo aidInfo;
		if (TextUtils.isEmpty(appKey)) {
			aidInfo = null;
		} else {
			LogUtils.logMessage("AidTask", "getAidSync ");
			// The aid is loaded only when none is cached; an empty appKey skips loading and yields
			// an empty string.
			if (aidManager.aidInfo == null) {
				aidManager.loadAid(appKey);
			}
			aidInfo = aidManager.aidInfo;
		}
		if (aidInfo != null) {
			return aidInfo.aid;
		}
		return "";
	}
}
