/*
 * Handles recorded recitation audio: it builds per-user upload names, maps a name or URL to a
 * cached local file, and plays audio through a MediaPlayService. playLocalAudio plays the cached
 * file synchronously. playAudio prefers that cache, then reuses the service's player if it already
 * holds the same URL; otherwise it resets the player and prepares it asynchronously from the
 * OfflineCache file or by streaming the URL. downloadAudio writes the whole downloaded body into
 * the cache file and then plays it locally. Every path shares the one cache directory, which is
 * created lazily.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.util.Log;

import com.zensazo.android.common.download.api.DownloadApi;
import com.zensazo.android.common.media.play.MediaPlayService;
import com.zensazo.android.common.media.play.MediaPlayService.Status;
import com.zensazo.android.common.poetry.oss.OSSApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

public class ReciteAudioManager {
    private static String TAG = ReciteAudioManager.class.getSimpleName();

    /**
     * Created and ensured on the first getAudioFile call, then reused by every later call.
     */
    private static File audioDir = null;

    public static String buildAudioFileName(int id){
        // Example: user 42 and id 7 give "42/7-<millis>.aac"; the millisecond timestamp keeps
        // repeat recordings of one id apart.
        return String.format("%d/%d-%d.aac",
                ModuleManager.getInstance().config.getUserId(), id, System.currentTimeMillis());
    }

    public static String getAudioUrl(String fileName){
        return OSSApi.getPoetryAudioUrl(fileName);
    }

    public static File getAudioFile(String fileName){
        if (audioDir == null) {
            audioDir = new File(DeviceUtils2.getStorageDir(), "recite_audio");
            FileUtils.ensureDirectory(audioDir);
        }

        // Using the string's hashCode means a given name or URL always maps to the same file,
        // which is how playAudio, playLocalAudio and downloadAudio agree on the cache; two strings
        // with equal hashes share one file.
        return new File(audioDir, fileName.hashCode()+".aac");
    }

    public static void playLocalAudio(MediaPlayService service, String localFile){
        File file = ReciteAudioManager.getAudioFile(localFile);
        if (file.exists()){
            try {
                String path = file.getAbsolutePath();
                // dataSource is set to the local path, not the original URL, so a later playAudio
                // with that URL will not match it and will re-prepare.
                service.dataSource = path;
                service.resetPlayer();
                service.player.setLooping(false);
                service.status = Status.STATE_PREPARING;
                LogUtils.logMessage(service, "setDataSource & prepareAsync "+path);
                FileInputStream f = new FileInputStream(new File(path));
                try {
                    service.player.setDataSource(f.getFD());
                } finally {
                    f.close();
                }
                // Blocking prepare lets the status move straight to prepared and playback start
                // here, unlike playAudio's prepareAsync.
                service.player.prepare();
                service.status = Status.STATE_PREPARED;
                service.player.start();
            }
            catch (final Throwable t) {
                // If setDataSource or prepare throws, the status stays STATE_PREPARING and only a
                // log entry remains.
                LogUtils.logException(TAG, "", t);
            }
        }
    }

    public static void playAudio(MediaPlayService service, String url){
        try {
            File file = ReciteAudioManager.getAudioFile(url);
            if (file.exists()){
                ReciteAudioManager.playLocalAudio(service, url);
                return;
            }

            boolean prepareNeeded = true;
            // A matching data source with a busy or pending player is left alone so a second call
            // does not reset an in-progress prepare.
            if (url.equals(service.dataSource)) {
                if (service.isPrepared()) { // 已经准备好了，不用重复准备了，直接播放
                    service.start();
                    prepareNeeded = false;
                }
                else { // 还没准备好或者已经在准备当中了，简单等待就可以了
                    // A null player, an error or an idle state means the earlier prepare failed or
                    // never began, so it is redone.
                    if (service.player == null ||
                            service.status == Status.STATE_ERROR ||
                            service.status == Status.STATE_IDLE) {
                        // 准备异常,则重新准备资源并播放
                        prepareNeeded = true;
                    } else {
                        prepareNeeded = false;
                        LogUtils.logMessage(service, "already prepare " + url);
                    }
                }
            }
            if (prepareNeeded) {// 需要重新准备资源（更换新的音源、准备失败）
                service.dataSource = url;
                service.resetPlayer();
                service.status = Status.STATE_PREPARING;
                try {
                    // An OfflineCache copy is read through a file descriptor; otherwise the player
                    // streams the URL directly.
                    File f = OfflineCache.getInstance().getFile(url);
                    if (f.exists()) {
                        LogUtils.logMessage(service, "setDataSource & prepareAsync url: " + url
                                + " exist.");
                        FileInputStream inputStream = new FileInputStream(f);
                        try {
                            service.player.setDataSource(inputStream.getFD());
                        } finally {
                            inputStream.close();
                        }
                    } else {
                        LogUtils.logMessage(service, "setDataSource & prepareAsync url: " + url
                                + " not exist.");
                        service.player.setDataSource(url);
                    }
                    // This path never calls start; the status stays STATE_PREPARING when this
                    // method returns.
                    service.player.prepareAsync();
                } catch (IOException e) {
                    LogUtils.logException(service, "IOException in prepareAsync", e);
                } catch (IllegalStateException e) {
                    LogUtils.logException(service, "IllegalStateException in prepareAsync", e);
                }
            }
        }
        catch (final Throwable t) {
            // Catches anything else, including failures thrown before the inner try.
            LogUtils.logException(TAG, "", t);
        }
    }

    public static void downloadAudio(final MediaPlayService service, final String url){
        final File file = ReciteAudioManager.getAudioFile(url);
        // When the file is already cached nothing is downloaded and nothing is played.
        if (!file.exists()){
            // The range header "bytes=0-" asks for the whole resource from its first byte.
            DownloadApi.buildDownloadCall("bytes=0-", url).enqueue(null, new ApiCallback<ResponseBody>() {
                @Override
                public void onSuccess(@Nullable ResponseBody result) {
                    super.onSuccess(result);
                    if (result != null) {
                        try {
                            // Removes any file that appeared after the exists check, so the write
                            // starts from an empty file.
                            FileUtils.deleteFile(file);
                            FileOutputStream f = new FileOutputStream(file);
                            try {
                                // The whole response body is read into memory before being
                                // written.
                                f.write(result.bytes());
                            } finally {
                                f.close();
                            }
                            playLocalAudio(service, url);
                        } catch (IOException e) {
                            // A failed write deletes the partial file so exists() checks do not
                            // later treat it as a complete cached copy.
                            FileUtils.deleteFile(file);
                            Log.e(TAG, e.toString(), e);
                        } finally {
                            // The response body is closed on both the success and the failure
                            // path.
                            result.close();
                        }
                    }
                }

                @Nullable
                @Override
                public Class<? extends ApiErrorHandler> getServiceClass() {
                    return ProgressDialogFragment.class;
                }
            });
        }
    }
}
