/*
 * Supplies the anonymous implementations of configuration and callback interfaces that shared
 * modules ask for (crash handling, HTTP client, sharing, recitation reports, messages, feedback,
 * survey, analytics, rich-text rendering and theming) and hands each one to its registry.
 * registerCallbacks installs only the two crash hooks, and initSdks installs all the rest. Within
 * initSdks, HostManager is initialized with clientConfig before it picks a host set from the
 * configured mode or a saved override. Many providers read user, config or preference state afresh
 * on every call, so their answers follow login and environment changes. The common header map is
 * the exception: getCommonHeaders builds it once and hands the same map to every later caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.data.PhoneInfo;
import com.vallenix.android.common.exception.NoNetworkException;
import com.vallenix.android.zebripoetry.UniApplicationLike;
import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.activity.portal.LoginActivity;
import com.vallenix.android.zebripoetry.activity.portal.WelcomeActivity;
import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zpoetry.R;
import com.google.gson.JsonObject;
import com.tencent.bugly.crashreport.CrashReport;
import com.zensazo.android.common.ape.api.ApetexApi;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.network.host.HostSets;
import com.zensazo.android.common.poetry.data.Report;
import com.zensazo.android.common.theme.ThemePlugin.THEME;
import com.zensazo.android.common.ubb.view.UbbView;

import java.net.CookieStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AppBootstrap {

    /**
     * Crash callback installed by registerCallbacks. It supplies the application context and a
     * fixed app name, treats only the two no-network exception types as handled, and forwards
     * logged errors to the crash reporter outside the test environment.
     */
    private static CrashCallback crashCallback = new CrashCallback() {
        private boolean networkConnected;

        @Override
        public final Context getContext() {
            return UniApplicationLike.getInstance().getApplication().getApplicationContext();
        }

        @Override
        public final String getAppName() {
            return "QuizKit";
        }

        @Override
        public final void onInit() {
            if (DeviceUtils2.isWifiConnected()) {
                networkConnected = true;
            }
        }

        // Returns true for both NoNetworkException classes, the imported one and the one in the
        // network exception package, which share a simple name; any other throwable gives false.
        @Override
        public final boolean handleException(@NonNull Throwable th) {
            return th instanceof NoNetworkException || (th instanceof com.zensazo.android.common.network.exception.NoNetworkException);
        }

        // Message and cause are wrapped in one new Throwable so the reporter receives both.
        // Nothing is posted in the test environment, and anything the reporter throws is caught
        // here, so logging never propagates an error.
        @Override
        public final void logException(String str, Throwable th) {
            if (!UniConfigLoader.getInstance().isTestEnvironment()) {
                try {
                    CrashReport.postCatchedException(new Throwable(str, th));
                } catch (Throwable unused) {
                }
            }
        }
    };
    /**
     * Crash UI listener: a restart is offered only while an activity is active, and an exit only
     * from the entry screens.
     */
    private static CrashUiListener crashUiListener = new CrashUiListener() {
        @Override
        public final boolean isRestartAllowed() {
            return AppHelper.getInstance().isActivityActive();
        }

        @Override
        public final boolean isExitAllowed() {
            YtkActivity current = AppHelper.getInstance().currentActivity;
            // Exit is allowed when no activity is current, or when the current one is the welcome,
            // login or home activity; isInstance also accepts subclasses of those three.
            return current == null || WelcomeActivity.class.isInstance(current) || LoginActivity.class.isInstance(current) || HomeActivity.class.isInstance(current);
        }

        @Override
        public final void showMessage(int i) {
            ToastUtils.showToast(i);
        }
    };
    /**
     * Stays null until the first getCommonHeaders call fills it, and is guarded by the class lock.
     */
    private static Map<String, String> commonHeaders = null;
    /**
     * Handed to the HTTP client through clientConfig.getDnsConfig. The first argument is a URL
     * template with two %s slots, and the last two name DES and its ECB/PKCS5 cipher
     * transformation.
     */
    static final DnsConfig dnsConfig = new DnsConfig("http://119.29.29.29/d?dn=%s&id=%s&ttl=1", "YOUR_ID", "YOUR_KEY", "DES", "DES/ECB/PKCS5Padding");
    /**
     * Sharing keys come from AppShareAgent, the environment flag from the config loader, and the
     * app name from string resources at call time.
     */
    private static ShareConfigProvider shareConfigProvider = new ShareConfigProvider() {
        @Override
        public final boolean isTestEnvironment() {
            return UniConfigLoader.getInstance().isTestEnvironment();
        }

        @Override
        public final String getWechatAppId() {
            return AppShareAgent.getWechatAppId();
        }

        @Override
        public final String getQqAppId() {
            return AppShareAgent.getQqAppId();
        }

        @Override
        public final String getWeiboAppKey() {
            return AppShareAgent.getWeiboAppKey();
        }

        @Override
        public final String getAppName() {
            return AppUtils.getAppResources().getString(R.string.app_name);
        }
    };
    /**
     * Report host for the recitation-report module; it keeps only the most recently bound list
     * view, and prepare and release act on that view.
     */
    private static ReportHost reportHost = new ReportHost() {
        private SelectedPoetryListView listView = null;

        @Override
        public final int getUserId() {
            return UserManager.getInstance().getUserId();
        }

        @Override
        public final int getStorageUserId() {
            return UserManager.getInstance().getUserId();
        }

        @Override
        public final boolean isEnabled() {
            return AppUrlRouter.isEnabled();
        }

        @Override
        public final String getAvatarId() {
            return UserManager.getInstance().getAvatarId();
        }

        @Override
        public final String getUserName() {
            return UserManager.getInstance().getName();
        }

        // Each call builds a new hidden list view and replaces the stored one, so earlier views
        // stay in their groups but are no longer reached by prepare or release. The player's
        // callback is pointed at a StopListener for the new view, and the feed for poetry id i
        // starts loading before the view is added.
        @Override
        public final void bindView(ViewGroup viewGroup, int i, AudioPlayer audioPlayer, String str) {
            this.listView = new SelectedPoetryListView(viewGroup.getContext());
            SelectedPoetryListView view = this.listView;
            view.setVisibility(View.GONE);
            view.poetryId = i;
            view.player = audioPlayer;
            view.tag = str;
            audioPlayer.callback = new StopListener(view);
            view.loadFeed(i);
            viewGroup.addView(this.listView);
        }

        @Override
        public final void prepare() {
            // Does nothing before the first bindView; after that it reloads the feed for the
            // poetry id stored at bind time.
            if (this.listView != null) {
                SelectedPoetryListView view = this.listView;
                view.loadFeed(view.poetryId);
            }
        }

        @Override
        public final void release() {
            if (this.listView != null) {
                SelectedPoetryListView view = this.listView;
                // Puts the playing item back in its stopped look and clears it, so a second
                // release does nothing.
                if (view.playingItem != null) {
                    view.playingItem.showStopped();
                    view.playingItem = null;
                }
            }
        }

        @Override
        public final void share(Activity activity, Report report) {
            // A trial user who is not logged in is sent to the login screen instead of sharing.
            // Everyone else gets the new-recitation screen with the report's audio URL, id and
            // score, the score narrowed to int by the cast.
            if (UserManager.getInstance().hasTrialUser() && !UserManager.getInstance().isLoggedIn()) {
                Navigator.openLogin(activity);
            } else {
                Navigator.openNewReciteWork(activity, report.getPoetryId(), new RecitationWork(report.getAudioUrl(), report.getId(), (int) report.getScore()));
            }
        }
    };
    /**
     * Message module settings: the current user id, the fixed name "ape", and the same enable flag
     * the report host uses.
     */
    private static MessageConfig messageConfig = new MessageConfig() {
        @Override
        public final int getUserId() {
            return UserManager.getInstance().getUserId();
        }

        @Override
        public final String getName() {
            return "ape";
        }

        @Override
        public final boolean isEnabled() {
            return AppUrlRouter.isEnabled();
        }
    };
    private static TextTranslator textTranslator = new TextTranslator() {
        @Override
        public final String translate(String str) {
            // Appends "?full" to whatever it is given, e.g. "img/a.png" becomes "img/a.png?full".
            return str + "?full";
        }
    };
    private static FeedbackConfig feedbackConfig = new FeedbackConfig() {
        @Override
        public final int getUserId() {
            return UserManager.getInstance().getUserId();
        }

        @Override
        public final String getCourseKey() {
            return null;
        }

        @Override
        public final int getWindowBackgroundColorId() {
            return R.color.ytkui_bg_window;
        }

        @Override
        public final int getVersionCode() {
            return UserManager.getInstance().getUserId();
        }

        @Override
        public final String getStaffSignature() {
            return AppUtils.getAppResources().getString(R.string.app_name);
        }

        // Serializes a fixed-shape JSON report. Course and question ids are -1 and the exercise id
        // is 0, and str becomes coursePrefix. The user id, account, device info JSON, external
        // storage state ("exists" or "none"), free space and root status are read at call time.
        // The shared Gson instance produces the string.
        @Override
        public final String buildFeedbackDetails(String str) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("phase", "gaozhong");
            jsonObject.addProperty("courseId", Integer.valueOf(-1));
            jsonObject.addProperty("coursePrefix", str);
            jsonObject.addProperty("questionId", Integer.valueOf(-1));
            jsonObject.addProperty("exerciseId", Long.valueOf(0));
            jsonObject.addProperty("userId", Integer.valueOf(UserManager.getInstance().getUserId()));
            jsonObject.addProperty("userAccount", UserManager.getInstance().getAccount());
            jsonObject.addProperty("phoneInfo", PhoneInfo.build().writeJson());
            jsonObject.addProperty("sdcard", DeviceUtils.isExternalStorageMounted() ? "exists" : "none");
            jsonObject.addProperty("availableSpace", Long.valueOf(DeviceUtils.getAvailableStorageSize()));
            jsonObject.addProperty("root", RootChecker.detectRootStatus());
            return GsonProvider.getGson().toJson(jsonObject);
        }
    };
    /**
     * Survey settings: fixed project and product ids, category "0", and the app name from
     * resources.
     */
    private static NpsConfigProvider npsConfigProvider = new NpsConfigProvider() {
        @Override
        public final int getProjectId() {
            UniConfigLoader.getInstance();
            return 5;
        }

        @Override
        public final int getProductId() {
            UniConfigLoader.getInstance();
            return 512;
        }

        @Nullable
        @Override
        public final String getCategory() {
            return "0";
        }

        @NonNull
        @Override
        public final String getProductName() {
            return AppUtils.getAppResources().getString(R.string.app_name);
        }
    };

    /**
     * Builds the header map once and then returns that same live map, so an entry added or changed
     * by any caller is seen by every later request. Values are fixed at the first call; for
     * example, SDK 28 gives platform "android28", av is "11" and _productId is "512".
     * ConcurrentHashMap rejects null values, so each value source used here must return non-null.
     */
    static synchronized Map<String, String> getCommonHeaders() {
        if (commonHeaders == null) {
            synchronized (AppBootstrap.class) {
                if (commonHeaders == null) {
                    commonHeaders = new ConcurrentHashMap<>();
                    commonHeaders.put("platform", String.format("android%d", Integer.valueOf(DeviceUtils2.getSdkVersion())));
                    commonHeaders.put("version", DeviceUtils.getVersionName());
                    commonHeaders.put("vendor", DeviceUtils.getVendor());
                    commonHeaders.put("av", String.valueOf(11));
                    Map<String, String> map = commonHeaders;
                    UniConfigLoader.getInstance();
                    map.put("_productId", String.valueOf(512));
                    commonHeaders.put("_deviceId", String.valueOf(DeviceInfo.getInstance().prefixedDeviceId));
                }
            }
        }
        return commonHeaders;
    }

    /**
     * resolve maps a path to its alternate CDN URL; release logs the "cdnSwitched" event with
     * "gallery" as its value.
     */
    private static PathResolver pathResolver = new PathResolver() {
        @Nullable
        @Override
        public final String resolve(String str) {
            return ApeEnvironment.toAltCdnUrl(str);
        }

        @Override
        public final void release() {
            EventTracker.logEvent("cdnSwitched", "gallery");
        }
    };

    private static TokenProvider tokenProvider = new TokenProvider() {
        @Override
        public final String getToken(boolean z) {
            // true selects the salt from NoLoginConfig and false the salt from ConfigManager, the
            // same two classes SwitchApi.handleResult writes switch data to.
            return z ? NoLoginConfig.getSalt() : ConfigManager.getSalt();
        }
    };
    /**
     * Rich-text view adapter. It turns image paths, formula text and label text into URLs or
     * bitmaps, forwards view events to AppState, and routes tapped links.
     */
    private static UbbViewAdapter ubbViewAdapter = new UbbViewAdapter() {
        @Override
        public final int getMode() {
            return UserManager.getInstance().getUserId();
        }

        @Override
        public final void onEvent(@NonNull String str, @Nullable Bundle bundle) {
            AppState.broadcast(str, bundle);
        }

        @Override
        public final String resolveText(String str, int i) {
            // Relative paths become image URLs, and a positive width appends the size with height
            // fixed at 0: ("a.png", 200) gives "<image url>?width=200&height=0". A width of 0 or
            // less gives the bare image URL, and a path that is already an http URL comes back
            // unchanged whatever the width.
            if (!UrlUtils.isHttpUrl(str)) {
                if (i > 0) {
                    return String.format("%s?width=%d&height=%d", ApeEnvironment.getImageUrl(str), Integer.valueOf(i), Integer.valueOf(
                            0));
                }
                return ApeEnvironment.getImageUrl(str);
            }
            return str;
        }

        @Override
        public final String resolveAltText(String str, int i) {
            // Builds a formula-render URL on the LaTeX endpoint. The formula text and question
            // color are URL-encoded as UTF-8, and the font size i is inserted as a decimal, e.g.
            // size 16 gives fontSize=16.
            return String.format("%s?latex=%s&fontSize=%d&color=%s", ApetexApi.getLatexUrl(), UrlUtils.urlEncode(str, "UTF-8"), Integer.valueOf(
                    i), UrlUtils.urlEncode(ColorConstants.questionColor, "UTF-8"));
        }

        @Override
        public final void onNotify(String str) {
            // The URL doubles as its own fallback.
            AppUrlRouter.routeUrlWithFallback(str, str);
        }

        @Override
        public final Bitmap loadImage(UbbView ubbView, String str, int i) {
            // The cache key combines label text, background index and theme name, so each theme
            // keeps its own rendered bitmap.
            String buildLabelUrl = LabelUrlBuilder.buildLabelUrl(str, i, AppThemePlugin.getInstance().theme.toString());
            Bitmap loadCachedBitmap = BitmapLoader.getInstance().loadCachedBitmap(buildLabelUrl);
            if (loadCachedBitmap == null) {
                int background = LegacyBase.getDrawableIdForCurrentTheme(ubbView.getContext(), i);
                "label cache miss, label=".concat(String.valueOf(str)).concat(", background=").concat(String.valueOf(background));
                LogUtils.buildTag("ubb");
                int dimension = (int) ubbView.getContext().getResources().getDimension(R.dimen.text_14);
                int color = ubbView.getContext().getResources().getColor(R.color.ytkubb_text_003);
                Drawable drawable = ubbView.getContext().getResources().getDrawable(background);
                Paint paint = new Paint();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                paint.setTextSize(dimension);
                Rect rect = new Rect();
                Rect rect2 = new Rect();
                drawable.getPadding(rect);
                paint.getTextBounds(str, 0, str.length(), rect2);
                "drawablePadding: ".concat(String.valueOf(rect.toShortString())).concat(", textBound: ").concat(String.valueOf(rect2.toShortString()));
                LogUtils.buildTag("create");
                // Bitmap size is the drawable padding plus the text bounds. For example, padding
                // of 10/4/10/4 (left/top/right/bottom) around text bounds of 40×16 gives a 60×24
                // bitmap.
                int width = rect.left + rect.right + rect2.width() + 0 + 0;
                int height = (0 + 0) + rect.top + rect.bottom + rect2.height();
                // Blank text uses the drawable's intrinsic size instead, so an empty label still
                // shows its background.
                if (StringUtils.isBlank(str)) {
                    width = drawable.getIntrinsicWidth();
                }
                if (StringUtils.isBlank(str)) {
                    height = drawable.getIntrinsicHeight();
                }
                loadCachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(loadCachedBitmap);
                // The background is stretched over the whole bitmap before the text is drawn on
                // top.
                drawable.setBounds(0, 0, width + 0 + 0, height + 0 + 0);
                drawable.draw(canvas);
                // Text bounds are measured from the baseline, with a negative top, so shifting by
                // padding minus bounds puts the text box at the padding corner. With a top padding
                // of 4 and a bounds top of -13, the baseline lands at y=17.
                canvas.translate((float) ((0 + 0) + rect.left - rect2.left), (float) ((0 + 0) + rect.top - rect2.top));
                canvas.drawText(str, 0.0f, 0.0f, paint);
                // Only the memory cache is filled; later calls with the same key return this
                // bitmap without redrawing.
                BitmapLoader.getInstance().putMemoryBitmap(buildLabelUrl, loadCachedBitmap);
            }
            return loadCachedBitmap;
        }

        @Override
        public final void requestElement(UbbView ubbView, int i, LayoutNode layoutNode) {
            String str;
            // Image and box-text nodes are handled in this method and never reach the superclass;
            // only the remaining node types fall through to it at the last branch.
            if (layoutNode instanceof ImageNode) {
                str = ((ImageNode) layoutNode).source.path;
                if (!UrlUtils.isHttpUrl(str)) {
                    ApeEnvironment.getImageUrl(str);
                }
                return;
            }
            if (layoutNode instanceof BoxTextNode) {
                resolveAltText(((BoxTextNode) layoutNode).source.text, (int) ubbView.getTextSize());
            } else if (layoutNode instanceof LinkBlock) {
                str = ((LinkBlock) layoutNode).url;
                // A link equal to the download URL goes to AppHelper.notifyMessage instead of the
                // router.
                if (ApeEnvironment.getDownloadUrl().equals(str)) {
                    AppHelper.getInstance().notifyMessage(str);
                } else {
                    AppUrlRouter.routeUrlWithFallback(str, str);
                }
            } else {
                super.requestElement(ubbView, i, layoutNode);
            }
        }
    };
    private static ThemeProvider themeProvider = new ThemeProvider() {
        @Override
        public final THEME getTheme() {
            VersionManager.getInstance();
            // Reads the saved theme name, defaulting to DAY. Enum.valueOf throws
            // IllegalArgumentException if the stored string matches no THEME constant.
            return THEME.valueOf(VersionManager.getPrefs().getString("window.theme", THEME.DAY.name()));
        }
    };
    private static PageFactory pageFactory = new PageFactory() {
        @Override
        public final ActivityPage<? extends YtkActivity> createPage(YtkActivity ytkActivity) {
            // Every activity is wrapped in an ActivityStatsHelper page.
            return new ActivityStatsHelper<>(ytkActivity);
        }
    };
    /**
     * HTTP client settings given to HostManager.init: a fixed user agent, the shared header map,
     * the persistent cookie store and the DNS config above.
     */
    private static ClientConfig clientConfig = new ClientConfig() {
        @Override
        public final String getUserAgent() {
            YtkNetworkHandler.getInstance();
            return "QuizKit";
        }

        @Override
        public final Map<String, String> getHeaders() {
            return AppBootstrap.getCommonHeaders();
        }

        @Override
        public final CookieStore getCookieStore() {
            return PersistentCookieStore.getInstance();
        }

        @Override
        public final DnsConfig getDnsConfig() {
            return AppBootstrap.dnsConfig;
        }

        @Override
        public final boolean isLogEnabled() {
            // Logging is on only when a user is logged in and HTTP DNS is switched on in
            // ConfigManager.
            return UserManager.getInstance().isLoggedIn() && ConfigManager.isHttpDnsOn();
        }

        @Override
        public final void logError(String str, Throwable th) {
            // Follows the same reporting rule as crashCallback.logException: nothing is posted in
            // the test environment, and reporter failures are caught.
            if (!UniConfigLoader.getInstance().isTestEnvironment()) {
                try {
                    CrashReport.postCatchedException(new Throwable(str, th));
                } catch (Throwable unused) {
                }
            }
        }
    };
    private static FrogConfig frogConfig = new FrogConfig() {
        @Override
        public final Boolean getTrial() {
            // Three-valued: null when nobody is logged in, otherwise whether the user is a trial
            // user.
            return !UserManager.getInstance().isLoggedIn() ? null : Boolean.valueOf(UserManager.getInstance().hasTrialUser());
        }

        @Override
        public final boolean isEnabled() {
            // Analytics are enabled only when the loaded config is not the online one.
            return UniConfigLoader.getInstance().config.isNotOnline();
        }

        @Override
        public final Integer getUserId() {
            return UserManager.getInstance().getUserId();
        }

        @Override
        public final String getVendor() {
            return DeviceUtils.getVendor();
        }

        @Override
        public final int getProductId() {
            UniConfigLoader.getInstance();
            return 512;
        }

        @Override
        public final long getServerTimeOffset() {
            // Supplies the delta kept by PersistentServerClock.
            return PersistentServerClock.getInstance().getDelta();
        }
    };

    public static void registerCallbacks() {
        CrashManager.setCallback(crashCallback);
        CrashManager.setUiListener(crashUiListener);
    }

    /**
     * HostManager.init receives clientConfig before the instance is fetched and given a host; all
     * other providers are registered after the host is set.
     */
    public static void initSdks() {
        ThemeManager.setThemeProvider(themeProvider);
        AppThemePlugin.getInstance();
        PageFactoryRegistry.init(pageFactory);
        HostManager.init(clientConfig);
        HostManager hostManager = HostManager.getInstance();
        UniConfigLoader configLoader = UniConfigLoader.getInstance();
        HostSets.Type type;
        // ONLINE maps to OL, TEST to TST, and any other mode to DEV.
        switch (configLoader.config.getMode()) {
            case ONLINE:
                type = HostSets.Type.OL;
                break;
            case TEST:
                type = HostSets.Type.TST;
                break;
            default:
                type = HostSets.Type.DEV;
                break;
        }
        String name = type.getName();
        // A host set saved in preferences overrides the one for the current mode
        String hostSetName = PersistentServerClock.getPrefs().getString("host.set.name", "");
        // A blank saved name, including the empty default, falls back to the mode's set; for
        // example, nothing saved in TEST mode selects TST's name.
        hostManager.setHost(!StringUtils.isNotBlank(hostSetName) ? name : hostSetName);
        PathResolverRegistry.setPathResolver(pathResolver);
        ProviderRegistry.setProvider(tokenProvider);
        // The same adapter instance serves rich-text requests, and the article-info handler is
        // added to its request handlers.
        BridgeHub.init(ubbViewAdapter).getRequests().addHandler(ArticleInfoUbbRegistry.viewItemList);
        FrogClientHolder.setConfig(frogConfig);
        ShareConfig.init(shareConfigProvider);
        ModuleManager.initialize(reportHost);
        MessageConfigHolder.init(messageConfig);
        TranslatorProvider.setTranslator(textTranslator);
        FeedbackConfigHolder.init(feedbackConfig);
        NpsConfigHolder.setProvider(npsConfigProvider);
    }
}
