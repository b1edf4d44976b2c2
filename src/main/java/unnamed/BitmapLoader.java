/*
 * Singleton image loader that serves bitmaps from a memory cache, then a disk cache, then an HTTP
 * download. It can switch downloads between each URL and a backup URL supplied by a registered
 * PathResolver. A per-key lock set keeps two threads from loading or writing the same key at once,
 * and loaded bitmaps are written back to both caches. The memory cache is static but created by
 * the constructor, so getInstance must have run before the static getMemoryBitmap or before a
 * download that clears the cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zensazo.android.common.base.activity.YtkActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BitmapLoader
{
    private static OkHttpClient httpClient = RetrofitClient.createBuilder().build();
    /**
     * Holds decoded bitmaps limited by pixel bytes, with evicted entries kept only weakly; see
     * LruBitmapCache.
     */
    private static LruBitmapCache<String, Bitmap> memoryCache;
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Keys currently held by lockKey; guarded by the set's own monitor and used with
     * wait/notifyAll.
     */
    private final Set<String> loadingKeys = new HashSet<String>();
    public DiskBitmapCache diskCache = new DiskBitmapCache();

    // true while the backup URLs are tried first
    private boolean useBackup = false;
    /**
     * Time in milliseconds when downloads last switched to the backup URLs; read to end the backup
     * period.
     */
    private long lastSwitchTime;

    // fallback failure count
    private int primaryFailures = 0;
    /**
     * Failure counts per mode; a count resets on a success in that mode or when the mode changes,
     * and three failures in one mode flip to the other.
     */
    private int backupFailures = 0;
    private static final int FAILURE_THRESHOLD = 3;
    // backup timeout in millis
    private static final int BACKUP_TIMEOUT = 600000;

    protected static volatile BitmapLoader instance;

    /**
     * Double-checked lazy singleton; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static BitmapLoader getInstance()
    {
        if (instance == null)
        {
            synchronized (BitmapLoader.class)
            {
                if (instance == null)
                {
                    instance = new BitmapLoader();
                }
            }
        }
        return instance;
    }

    protected BitmapLoader()
    {
        memoryCache = new BitmapMemoryCache(this);
    }

    public final File getDiskCacheFile(String url)
    {
        return this.diskCache.getFile(url);
    }

    /**
     * Blank URLs return null without touching the cache; only memory is consulted, never disk.
     */
    public static Bitmap getMemoryBitmap(String url)
    {
        return StringUtils.isBlank(url) ? null : memoryCache.get(url);
    }

    public final Bitmap loadDrawableBitmap(int drawableId)
    {
        String key = "drawableId://" + drawableId;
        Bitmap cachedBitmap = memoryCache.get(key);
        if (cachedBitmap == null || cachedBitmap.isRecycled())
        {
            this.lockKey(key);

            Bitmap drawableBitmap = null;
            try
            {
                // Checked again after taking the lock because another thread may have decoded the
                // same resource while this one waited; recycled bitmaps count as missing.
                cachedBitmap = memoryCache.get(key);
                if (cachedBitmap != null && !cachedBitmap.isRecycled())
                {
                    return cachedBitmap;
                }
                drawableBitmap = BitmapFactory
                        .decodeResource(AppUtils.getAppResources(), drawableId);
                if (drawableBitmap != null)
                {
                    memoryCache.put(key, drawableBitmap);
                }
            }
            finally
            {
                this.unlockKey(key);
            }

            // A failed decode returns null and leaves the cache untouched.
            return drawableBitmap;
        }
        return cachedBitmap;
    }

    /**
     * Memory first, then disk; a disk hit is promoted into memory and a recycled memory bitmap is
     * treated as a miss.
     */
    public final Bitmap loadCachedBitmap(String url)
    {
        Bitmap bitmap = null;
        if (!StringUtils.isBlank(url))
        {
            {
                bitmap = memoryCache.get(url);
                if (bitmap == null || bitmap.isRecycled())
                {
                    bitmap = diskCache.getBitmap(url);
                    if (bitmap != null)
                    {
                        memoryCache.put(url, bitmap);
                    }
                }
            }
        }
        return bitmap;
    }

    public static String buildLocalKey(
            Uri file, int width, int height, boolean keepAspect)
    {
        return String.format(
                "local://%s_%d*_%d_%b", file.toString(), width, height, keepAspect);
    }

    /**
     * Returns a cached bitmap when present; otherwise it holds the URL's lock, rechecks the
     * caches, downloads, and stores the result in memory and on disk. A disk write failure is only
     * logged and the bitmap is still returned. Errors from the download propagate after the lock
     * is released.
     */
    public final Bitmap loadBitmap(String url) throws Throwable
    {
        if (url == null)
        {
            return null;
        }

        Bitmap bitmap = this.loadCachedBitmap(url);
        if (bitmap == null)
        {
            this.lockKey(url);

            try
            {
                bitmap = this.loadCachedBitmap(url);
                if (bitmap != null)
                {
                    return bitmap;
                }

                bitmap = this.loadBitmapWithFallback(url);

                if (bitmap != null)
                {
                    memoryCache.put(url, bitmap);
                    try
                    {
                        this.diskCache.putBitmap(url, bitmap);
                    }
                    catch (IOException e)
                    {
                        LogUtils.logException(this, "", e);
                    }
                }
                else
                {
                    LogUtils.logMessage(this, "bitmap == null: " + url);
                }
            }
            finally
            {
                this.unlockKey(url);
            }

        }

        return bitmap;
    }

    @Nullable
    private Bitmap loadBitmapWithFallback(@NonNull String url)
            throws Throwable
    {
        // Without a resolver or a backup URL for this address, the plain URL is downloaded and the
        // failover counters are not touched.
        PathResolver resolver = PathResolverRegistry.getInstance().resolver;
        String fallbackUrl = resolver != null ? resolver.resolve(url) : null;
        if (fallbackUrl == null)
        {
            return downloadBitmap(url);
        }
        // Backup mode lapses after BACKUP_TIMEOUT once TimeUtils.isExpired reports the switch as
        // old enough; the check repeats inside the lock so only one thread resets the mode and the
        // primary counter.
        if (useBackup)
        {
            synchronized (this)
            {
                if (useBackup && TimeUtils.isExpired(lastSwitchTime, BACKUP_TIMEOUT))
                {
                    useBackup = false;
                    resetFailures(useBackup);
                }
            }
        }
        // The mode is read once so the URLs, the counter to update and the switch decision all
        // refer to the same mode even if another thread flips it meanwhile.
        boolean usedBackup = useBackup;
        // secondUrl is the preferred source, firstUrl the other one
        String firstUrl = usedBackup ? url : fallbackUrl;
        String secondUrl = usedBackup ? fallbackUrl : url;
        // A copy already cached under the non-preferred URL is returned without downloading.
        Bitmap bitmap = this.loadCachedBitmap(firstUrl);
        if (bitmap == null)
        {
            try
            {
                // A failed preferred download is logged rather than thrown so the other URL still
                // gets a try below.
                bitmap = downloadBitmap(secondUrl);
            }
            catch (Throwable e)
            {
                LogUtils.logException(this, "", e);
            }
            if (bitmap != null)
            {
                synchronized (this)
                {
                    resetFailures(usedBackup);
                }
            }
            else
            {
                synchronized (this)
                {
                    if (usedBackup)
                    {
                        ++backupFailures;
                    }
                    else
                    {
                        ++primaryFailures;
                    }
                    int failureCount = usedBackup ? backupFailures : primaryFailures;
                    // Example: in primary mode the third failure sets useBackup, zeroes
                    // backupFailures, records the switch time and calls release on the resolver;
                    // in backup mode the third failure switches back to primary.
                    if (failureCount >= FAILURE_THRESHOLD)
                    {
                        useBackup = !usedBackup;
                        resetFailures(useBackup);
                        if (useBackup)
                        {
                            lastSwitchTime = System.currentTimeMillis();
                            PathResolver resolver2 = PathResolverRegistry.getInstance().resolver;
                            if (resolver2 != null)
                            {
                                resolver2.release();
                            }
                        }
                    }
                }
                // Whether or not the mode changed, this request falls back to the other URL, and
                // any error from that download propagates.
                return downloadBitmap(firstUrl);
            }
        }
        return bitmap;
    }

    private void resetFailures(boolean isBackup)
    {
        if (isBackup)
        {
            this.backupFailures = 0;
        }
        else
        {
            this.primaryFailures = 0;
        }
    }

    @Nullable
    private static Bitmap downloadBitmap(String url) throws Throwable
    {
        // Each download is added to the current activity's disposables, so disposing them cancels
        // the call and makes execute throw.
        final Request request = new Request.Builder().url(url).build();
        final Call call = httpClient.newCall(request);
        YtkActivity activity = AppState.getInstance().currentActivity;
        if (activity != null)
        {
            activity.getDisposables().addDisposable(new CallCancelable(call));
        }
        final Response response = call.execute();
        try
        {
            InputStream is = response.body().byteStream();
            String encoding = response.header("Content-Encoding");
            // Bodies sent with gzip Content-Encoding are unwrapped before decoding.
            if (encoding != null && encoding.equalsIgnoreCase("gzip"))
            {
                is = new GZIPInputStream(is);
            }
            // A body over 4194304 bytes (4 MiB) empties the memory cache before decoding; an
            // unknown length, reported as -1, never does.
            long bytes = response.body().contentLength();
            long limit = 4194304;
            if (bytes > limit)
            {
                memoryCache.clear();
            }
            return BitmapFactory.decodeStream(is);
        }
        finally
        {
            // Closing the body releases the connection even when decoding throws.
            response.body().close();
        }
    }

    public final void asyncGetBitmap(
            String url, boolean remoteAllowed, BitmapCallback callback)
    {
        // Returns at once; the task runs on the cached pool and reports on the main thread.
        this.executor
                .execute(new AsyncBitmapTask(this, url, remoteAllowed, callback));
    }

    /**
     * A null bitmap is ignored; the key lock makes the write wait for any load of the same key in
     * progress.
     */
    public final void putMemoryBitmap(String key, Bitmap value)
    {
        if (value != null)
        {
            this.lockKey(key);

            try
            {
                memoryCache.put(key, value);
            }
            finally
            {
                this.unlockKey(key);
            }
        }
    }

    /**
     * Writes a PNG to the disk cache under the key lock; a null bitmap is ignored and I/O failures
     * are only logged.
     */
    public final void putDiskBitmap(String key, Bitmap bitmap)
    {
        if (bitmap != null)
        {
            this.lockKey(key);

            try
            {
                diskCache.putBitmap(key, bitmap);
            }
            catch (IOException e)
            {
                LogUtils.logException(this, "", e);
            }
            finally
            {
                this.unlockKey(key);
            }
        }
    }

    /**
     * Blocks until no other holder has the key, then claims it; interrupts are swallowed and
     * waiting resumes. The lock is not reentrant: a thread that locks a key it already holds waits
     * forever, so calls on one key must not nest.
     */
    private void lockKey(String key)
    {
        synchronized (this.loadingKeys)
        {
            while (this.loadingKeys.contains(key))
            {
                try
                {
                    this.loadingKeys.wait();
                }
                catch (InterruptedException e)
                {
                }
            }
            this.loadingKeys.add(key);
        }
    }

    /**
     * Wakes every waiter, not just those for this key; each rechecks its own key in the loop.
     */
    private void unlockKey(String key)
    {
        synchronized (this.loadingKeys)
        {
            this.loadingKeys.remove(key);
            this.loadingKeys.notifyAll();
        }
    }
}
