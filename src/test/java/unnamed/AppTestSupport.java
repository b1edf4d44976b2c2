package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.api.portal.ConanApi;
import com.vallenix.android.zebripoetry.config.UniConfig;
import com.vallenix.android.zebripoetry.data.Profile;
import com.zensazo.android.common.media.play.MediaPlayService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: a fresh install before every test (a Robolectric plugin, registered in
 * META-INF/services), permissions, looper idling with a bounded poll, the app's start to the home screen,
 * and a login through the app's own login code against the stand-in.
 */
public final class AppTestSupport implements TestEnvironmentLifecyclePlugin {
    /**
     * Static fields ("Class.field" of package unnamed, or "package.Class.field") that a fresh process starts without:
     * singletons that keep stored data or the user in memory, the shared HTTP client (it holds the cookie store of its
     * time), the foreground counters, the install-once flags. Each is set to null / 0 / false before every test's
     * application is created (Robolectric keeps statics from test to test, but gives each a fresh file system).
     */
    private static final String[] STATICS = {
            "UserManager.instance", "BaseDataManager.instance", "SessionManager.instance",
            "PreferenceDatabase.instance", "CookieDatabase.instance", "NetworkPrefsDatabase.instance",
            "PersistentServerClock.instance", "PersistentCookieStore.instance", "DeviceInfo.instance",
            "MessageNotificationHolder.instance", "UniConfigLoader.instance", "AppState.instance", "HttpDnsCache.instance",
            "ToastHandler.instance", "RetrofitClient.sharedClient", "ForegroundTracker.inForeground",
            "ForegroundTracker.resumeCount", "ForegroundTracker.pauseCount", "ForegroundTracker.startCount",
            "ForegroundTracker.stopCount",
            "PoetryDatabase.instance", "ApetexDatabase.instance", "FrogDatabase.instance", "MessageDatabase.instance",
            "UbbDatabase.instance", "FeedbackDatabase.instance", "DailyPoetryCache.instance",
            "PoetryRepository.instance", "CommunityPrefs.instance", "MessagePreferences.instance",
            "HighlightPrefs.instance", "FeedbackTopicStore.instance", "OfflineCache.instance",
            "MessageManager.instance", "FrogClientHolder.instance", "ShareManager.instance",
            // the crash handler and Tinker install once a process
            "CrashManager.instance", "CrashManager.callbackSet", "CrashManager.uiListenerSet",
            "com.tencent.tinker.lib.tinker.Tinker.sInstance", "com.tencent.tinker.lib.tinker.Tinker.sInstalled",
            "com.tencent.bugly.beta.tinker.TinkerManager.isInstalled", "BitmapLoader.instance", "SoundPlayer.instance",
    };
    /** The activities brought up by launch/follow, the top first. */
    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The config mode of the next applications (null: as assets/config.json says); set it in @BeforeClass. */
    public static UniConfig.PackageMode mode;

    @Override
    public void onSetupApplicationState() {
        stack.clear();
        try {
            settle();
            for (String name : STATICS) {
                int dot = name.lastIndexOf('.');
                String type = name.substring(0, dot);
                Class<?> c = Class.forName(type.contains(".") ? type : "unnamed." + type, false,
                        AppTestSupport.class.getClassLoader());
                if (initialized(c)) {
                    Field f = c.getDeclaredField(name.substring(dot + 1));
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    f.set(null, t == boolean.class ? Boolean.FALSE : t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : null);
                }
            }
            // a fresh external storage dir instead of the host's /sdcard that DeviceUtils2 would take
            if (initialized(DeviceUtils2.class)) {
                set(DeviceUtils2.class, "storageDir", storage());
            }
            if (mode != null) {
                // assets/config.json with that mode
                File json = new File(System.getProperty("basedir", "."), "src/main/assets/config.json");
                UniConfig config = new Gson().fromJson(new String(Files.readAllBytes(json.toPath()), "UTF-8"), UniConfig.class);
                set(UniConfig.class, config, "mode", mode);
                java.lang.reflect.Constructor<UniConfigLoader> c = UniConfigLoader.class.getDeclaredConstructor();
                c.setAccessible(true);
                UniConfigLoader appConfig = c.newInstance();
                appConfig.config = config;
                set(UniConfigLoader.class, "instance", appConfig);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the class has been initialized (touching a static field of one that has not would initialize it, and
     * some can't be before the application exists). Asks the JDK's Unsafe (Java 17).
     */
    private static boolean initialized(Class<?> c) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        return !(Boolean) unsafeClass.getMethod("shouldBeInitialized", Class.class).invoke(theUnsafe.get(null), c);
    }

    /**
     * Lets the calls of the test before end, and drops what they posted to the main looper, so that none of it lands
     * in the next test (running it here would find the next test's display not set up yet).
     */
    private static void settle() throws Exception {
        // image loads (they find the current activity through AppState, which the app's start makes an AppHelper)
        if (initialized(com.zensazo.android.common.asyncimage.AsyncImageView.class)) {
            Field field = com.zensazo.android.common.asyncimage.AsyncImageView.class.getDeclaredField("executor");
            field.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor images = (java.util.concurrent.ThreadPoolExecutor) field.get(null);
            awaitWhile(() -> images.getActiveCount() + images.getQueue().size() > 0);
        }
        if (initialized(RetrofitClient.class)) {
            Field field = RetrofitClient.class.getDeclaredField("sharedClient");
            field.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(null);
            awaitWhile(() -> client != null
                    && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0);
            ((org.robolectric.shadows.ShadowPausedMessageQueue) org.robolectric.shadow.api.Shadow.extract(
                    Looper.getMainLooper().getQueue())).reset();
        }
    }

    /** Waits while the work runs, 5 s at most. */
    private static void awaitWhile(BooleanSupplier busy) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && busy.getAsBoolean(); ) {
            Thread.sleep(20);
        }
    }

    private static File storageDir;

    /** A new empty dir for the app's storage; the one of the test before is deleted. */
    private static File storage() throws java.io.IOException {
        if (storageDir != null) {
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(storageDir.toPath())) {
                files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
        storageDir = Files.createTempDirectory("app-storage").toFile();
        return storageDir;
    }

    private static void set(Class<?> type, String field, Object value) throws Exception {
        set(type, null, field, value);
    }

    private static void set(Class<?> type, Object target, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Gives the app a fresh storage dir, grants what the base activity asks for, and binds the media service as
     * Android would.
     */
    public static void prepare() {
        try {
            Field dir = DeviceUtils2.class.getDeclaredField("storageDir");
            dir.setAccessible(true);
            if (storageDir == null || !storageDir.equals(dir.get(null))) {
                dir.set(null, storage());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO");
        Intent media = new Intent(app(), MediaPlayService.class);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(media,
                new ComponentName(app(), MediaPlayService.class),
                Robolectric.buildService(MediaPlayService.class).create().get().onBind(media));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, five seconds at most; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(5000, condition);
    }

    /** The same with another bound. */
    public static boolean waitFor(long millis, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + millis; ; ) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts of the app's toasts that are queued or showing, the oldest first. */
    public static java.util.List<String> toasts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (github.johnpersano.supertoasts.SuperToast t : ToastHandler.getInstance().queue) {
            texts.add(t.messageText.getText().toString());
        }
        return texts;
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of that class and brings it up over the current one. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = nextStarted();
            while (i != null && (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName()))) {
                i = nextStarted();
            }
            next[0] = i;
            return i != null;
        });
        if (next[0] == null) {
            throw new AssertionError("the app started no " + type.getSimpleName());
        }
        return show(Robolectric.buildActivity(type, next[0]));
    }

    private static <T extends Activity> T show(ActivityController<T> controller) {
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        controller.setup();
        if (below != null) {
            below.stop();
        }
        stack.push(controller);
        idle();
        return controller.get();
    }

    /**
     * The top activity has finished: the one below comes back (with the result, when it started the other for
     * one) and the finished one is destroyed. Returns the activity now on top.
     */
    public static Activity back() {
        ActivityController<? extends Activity> top = stack.pop();
        Activity finished = top.get();
        ActivityController<? extends Activity> below = stack.peek();
        top.pause();
        if (below != null) {
            below.restart();
            try {
                shadowOf(below.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            } catch (NullPointerException notStartedForResult) {
                // started with startActivity: no result to deliver
            }
            below.resume();
        }
        top.stop().destroy();
        idle();
        return below == null ? null : below.get();
    }

    /**
     * Plays the other app (gallery, camera, ...) that the top activity started for a result with that action: waits
     * for its intent and hands the result back to the top activity.
     */
    public static void answer(String action, int resultCode, Intent data) {
        Intent[] request = new Intent[1];
        waitFor(() -> {
            Intent i = nextStarted();
            while (i != null && !action.equals(i.getAction())) {
                i = nextStarted();
            }
            request[0] = i;
            return i != null;
        });
        if (request[0] == null) {
            throw new AssertionError("the app started no " + action);
        }
        shadowOf(stack.peek().get()).receiveResult(request[0], resultCode, data);
        idle();
    }

    /** The user leaves the app (home key): the top activity pauses and stops. */
    public static void leaveApp() {
        stack.peek().pause().stop();
        idle();
    }

    /** The user comes back to the app left with leaveApp. */
    public static void returnToApp() {
        stack.peek().restart().resume();
        idle();
    }

    /** Presses back on the top activity; when it finishes, returns to the one below. Returns the top activity. */
    public static Activity pressBack() {
        Activity top = stack.peek().get();
        top.onBackPressed();
        idle();
        return top.isFinishing() ? back() : top;
    }

    /** Launches the launcher activity as the launcher does, and returns it. */
    public static Activity launch() {
        prepare();
        stack.clear();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
            return show(Robolectric.buildActivity(type, launcher));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's start: launcher activity, trial registration (or the stored user), home screen. */
    public static HomeActivity startToHome() {
        launch();
        return follow(HomeActivity.class);
    }

    /**
     * Logs a user in through UserLogin (what LoginActivity calls) against the stand-in; a user without a profile
     * saves one with that name through ConanApi, as the profile screen does. Returns the logged-in user's id.
     */
    public static int login(String phone, final String name) {
        prepare();
        final int[] result = {0};
        UserLogin.login(null, phone, "123456", new LoginListener() {
            @Override
            public void onSuccess() {
                result[0] = 1;
            }

            @Override
            public void onProfileRequired() {
                result[0] = 2;
            }
        });
        if (!waitFor(() -> result[0] != 0)) {
            throw new AssertionError("login did not finish");
        }
        if (result[0] == 2) {
            final Profile profile = new Profile();
            profile.setUserId(UserManager.getInstance().getUserId());
            profile.setName(name);
            ConanApi.buildPutUserProfileCall(profile).enqueue(null, new ApiCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                    UserManager.getInstance().setProfile(profile);
                }
            });
            waitFor(() -> UserManager.getInstance().getProfile() != null);
        }
        return UserManager.getInstance().getUserId();
    }
}
