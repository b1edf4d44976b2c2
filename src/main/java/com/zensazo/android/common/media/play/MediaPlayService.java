package com.zensazo.android.common.media.play;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import unnamed.MediaPlayBinder;
import unnamed.MediaPlayerReleaseTask;
import unnamed.PlaybackStateListener;

/**
 * Bound service that owns one MediaPlayer. ReciteAudioManager sets the data source and prepares
 * it; the service reports prepared (onPrepared), errors (onError with the error code) and the end
 * of playback (onCompletion) to playListener.
 */
public class MediaPlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    public enum Status {
        STATE_IDLE, STATE_PREPARING, STATE_PREPARED, STATE_ERROR
    }

    public MediaPlayer player;
    /**
     * The url (or local path) the player was last given.
     */
    public String dataSource;
    public Status status = Status.STATE_IDLE;
    public PlaybackStateListener playListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new MediaPlayBinder(this);
    }

    /**
     * Replaces the player with a fresh idle one; the old player is released off the UI thread.
     */
    public final void resetPlayer() {
        if (player != null) {
            new MediaPlayerReleaseTask(this).execute(player);
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        status = Status.STATE_IDLE;
    }

    public final boolean isPrepared() {
        return player != null && status == Status.STATE_PREPARED;
    }

    public final void start() {
        if (player != null) {
            player.start();
        }
    }

    public final void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        status = Status.STATE_PREPARED;
        if (playListener != null) {
            playListener.onPrepared();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        status = Status.STATE_ERROR;
        if (playListener != null) {
            // io and timeout errors come as extra, the others as what
            playListener.onError(extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT ? extra : what);
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playListener != null) {
            playListener.onCompletion();
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            new MediaPlayerReleaseTask(this).execute(player);
            player = null;
        }
        super.onDestroy();
    }
}
