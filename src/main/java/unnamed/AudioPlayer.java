/*
 * Plays audio urls through a bound MediaPlayService and reports the end of playback to a
 * PlaybackCallback. bind must run first, because play and pause do nothing until the service
 * connection sets player. The activity is held weakly, so bind and unbind return early once it is
 * gone. The listener starts the player when it is prepared and requests a download on an unknown
 * error. On network-type errors and on completion it clears url and calls callback.onComplete.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.media.play.MediaPlayService;

import java.lang.ref.WeakReference;

public final class AudioPlayer {
    MediaPlayService player;
    String url;
    /**
     * A weak reference keeps the player from holding the activity alive.
     */
    WeakReference<YtkActivity> activityRef;
    public PlaybackCallback callback;

    private ServiceConnection connection;

    public AudioPlayer(final YtkActivity activity, PlaybackCallback callback) {
        super();

        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }

    public final void bind() {
        if (activityRef.get() == null) {
            return;
        }
        Intent intent = new Intent(activityRef.get(), MediaPlayService.class);
        connection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                MediaPlayBinder playBinder = (MediaPlayBinder) binder;
                // player is set only here, so calls made before the connection arrives are
                // ignored. The cast requires the service to return a MediaPlayBinder.
                player = playBinder.service;
            }
        };
        activityRef.get().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public final void unbind() {
        if (activityRef.get() == null) {
            return;
        }
        // Uses the connection created by bind, so this must follow a bind call.
        activityRef.get().unbindService(connection);
    }

    public final void play(String url) {
        if (player != null) {
            // The url is kept so that onError can request a download of the same url.
            this.url = url;
            LogUtils.buildTag(activityRef.get());
            // The listener is attached on each play, so callbacks reach this instance.
            player.playListener = listener;
            ReciteAudioManager.playAudio(player, url);

        }
    }

    public final void pause() {
        if (player != null) {
            player.pause();
            LogUtils.buildTag(activityRef.get());
            // Clearing url makes getUrl return null after a pause.
            url = null;
        }
    }

    public final String getUrl() {
        LogUtils.buildTag(activityRef.get());
        return url;
    }

    private PlaybackStateListener listener = new PlaybackStateListener() {

        @Override
        public final void onPrepared() {
            player.start();
        }

        @Override
        public final void onError(int code) {
            // Code 1 starts the download; the other listed codes end playback through onCompletion.
            if (code == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                ReciteAudioManager.downloadAudio(player, url);
            } else if (code == MediaPlayer.MEDIA_ERROR_TIMED_OUT || code == MediaPlayer.MEDIA_ERROR_IO || code == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                // A toast appears only when there is no network; playback is ended through
                // onCompletion either way.
                if (!DeviceUtils2.isNetworkConnected()) {
                    ToastUtils.showCenteredToast(StringRes.ytknetwork_error_no_network);
                }
                onCompletion();
            }

        }

        @Override
        public final void onCompletion() {
            LogUtils.buildTag(activityRef.get());
            url = null;
            // Also reached from the error path, so callback must be non-null for errors as well.
            callback.onComplete();
        }

    };
}
