/*
 * AsyncTask that releases a MediaPlayer off the calling thread, holding a MediaPlayService
 * reference given at construction.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.AsyncTask;

import com.zensazo.android.common.media.play.MediaPlayService;

public final class MediaPlayerReleaseTask extends AsyncTask<MediaPlayer, Object, Object> {
    public MediaPlayerReleaseTask(MediaPlayService service) {
        super();
        this.service = service;
    }

    @Override
    protected final Object doInBackground(MediaPlayer[] params) {
        MediaPlayer mp = params[0];
        if (mp != null) {
            mp.release();
        }
        return null;
    }

    final MediaPlayService service;

}
