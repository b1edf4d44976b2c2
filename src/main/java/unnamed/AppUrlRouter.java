/*
 * Routes app URLs to native screens or to the in-app web page. The static block builds one
 * RouteDispatcher and registers a native handler for the openWebView, image and personalInfo
 * modules, then the article, message and other native route sets. Each public route method runs
 * the URL through that dispatcher and, if nothing handles it, opens a fallback URL in the web page
 * when it is http or https. Every screen is started through startIntent, which uses the current
 * activity when one is active.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.zebripoetry.misc.activity.SettingsActivity;
import com.vallenix.android.zebripoetry.web.GeneralShareWebAppActivity;
import com.zensazo.android.common.imgactivity.activity.ImageActivity;
import org.apache.commons.validator.routines.UrlValidator;

import java.util.Map;

public abstract class AppUrlRouter {

	public static boolean isEnabled() {
		return true;
	}

	public static void init() {}

	public static boolean routeUrl(final String url) {
		// The URL doubles as its own fallback, so an unhandled http or https link still opens as a
		// web page.
		return routeUrlInternal(url, url, null);
	}

	public static boolean routeUrlWithFallback(final String url, final String fallbackUrl) {
		return routeUrlInternal(url, fallbackUrl, null);
	}

	public static boolean routeUrlForced(final String url, final String fallbackUrl) {
		// Same as the fallback form, but passes true as route data to the handlers.
		return routeUrlInternal(url, fallbackUrl, true);
	}

	public static boolean isValidUrl(String url) {
		return AppUrlRouter.urlValidator.isValid(url);
	}

	static void openWebUrl(final String url) {
		Intent intent = new Intent(AppUtils.getAppContext(), GeneralShareWebAppActivity.class);
		intent.putExtra("url", url);
		startIntent(intent);
	}

	/**
	 * Returns true when a handler took the URL or the fallback opened; false only when both the
	 * handlers and the fallback check fail.
	 */
	private static boolean routeUrlInternal(final String url, final String fallbackUrl, Object data) {
		boolean result = true;
		if (!router.handles(url, data)) {
			if (AppUrlRouter.urlValidator.isValid(fallbackUrl)) {
				openWebUrl(fallbackUrl);
			} else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * When an activity is active, the start is posted to the main thread and made from that
	 * activity. Otherwise the app's launch intent is started together with the target, so the
	 * target opens within the app started from its launcher entry.
	 */
	private static void startIntent(final Intent intent) {
		Intent launchIntent = AppUtils.getAppContext().getPackageManager()
				.getLaunchIntentForPackage(DeviceUtils2.getPackageName());
		if (AppState.getInstance().isActivityActive()) {
			AppState.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					AppState.getInstance().currentActivity.startActivity(intent);
				}
			});
		} else {
			NativeRouteHandler.startBothActivities(launchIntent, intent);
		}
	}

	static {
		// Only http and https URLs count as valid, both for fallbacks and for isValidUrl.
		urlValidator = new UrlValidator(new String[] { "http", "https" });

		// Parameter names for each native module, passed to the handler configuration below.
		defaultRouteParams = new String[][] { {"openWebView", "url"}, {"image", "url"}, {"personalInfo"} };
		final NativeRouteHandler nativeRouteHandler = new NativeRouteHandler("ape");
		// Registers under the native scheme for the three listed app names.
		nativeRouteHandler.configure("native", new String[] {"ape", "solar", "tutor"}, AppUrlRouter.defaultRouteParams).handler = new UrlHandler<Object>() {

			@Override
			public final boolean handle(final String module, final Map<String, String> paramMap, Object data) {
				if ("openWebView".equals(module)) {
					// Title and URL are URL-decoded as UTF-8, and a missing key gives an empty
					// string.
					String title = paramMap.containsKey("title") ? UrlUtils.urlDecode(paramMap.get("title"), "UTF-8") : "";
					String url = paramMap.containsKey("url") ? UrlUtils.urlDecode(paramMap.get("url"), "UTF-8") : "";
					// parseBoolean yields true only for the text true in any letter case; a
					// missing key or any other value hides nothing.
					boolean hideNavigation = paramMap.containsKey("hideNavigation") ? Boolean.parseBoolean(paramMap.get("hideNavigation")) : false;

					// A blank URL reports the link as unhandled instead of opening an empty page.
					if (StringUtils.isBlank(url)) {
						return false;
					} else {
						Intent intent = new Intent(AppUtils.getAppContext(), GeneralShareWebAppActivity.class);
						intent.putExtra("title", title);
						intent.putExtra("url", url);
						intent.putExtra(GeneralShareWebAppActivity.HIDE_NAVIGATION_KEY, hideNavigation);
						startIntent(intent);
						return true;
					}
				} else if ("image".equals(module)) {
					String url = paramMap.containsKey("url") ? UrlUtils.urlDecode(paramMap.get("url"), "UTF-8") : "";
					if (StringUtils.isBlank(url)) {
						return false;
					} else {
						Context context = AppUtils.getAppContext();
						Intent intent = new Intent(context, ImageActivity.class);
						intent.putExtra("url", url);
						intent.putExtra("cover_color", 0);
						intent.putExtra("rotatable", true);
						// The image viewer opens with no cover colour, with rotation and saving
						// turned on.
						intent.putExtra("savable", true);
						startIntent(intent);
						return true;
					}
				} else if ("personalInfo".equals(module)) {
					startIntent(new Intent(AppUtils.getAppContext(), SettingsActivity.class));
					return true;
				}
				// Any other module is left unhandled.
				return false;
			}

			@Override
			public final boolean canHandle() {
				return true;
			}
		};
		// Handlers are added in this order: the native handler first, then the article, message
		// and remaining native route sets.
		router = new RouteDispatcher();
		AppUrlRouter.router.addHandler(nativeRouteHandler);
		AppUrlRouter.router.addHandler(ArticleUbbRegistry.nativeHandler);
		AppUrlRouter.router.addHandler(MessageRouter.router);
		AppUrlRouter.router.addHandler(NativeUrls.routes);
	}

	private static final UrlValidator urlValidator;
	private static final String[][] defaultRouteParams;
	private static RouteDispatcher router;
}
