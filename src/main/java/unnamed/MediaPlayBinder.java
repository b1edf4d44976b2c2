/*
 * Binder that carries a MediaPlayService in a public final field, so a bound caller can reach it
 * directly.
 */
package unnamed;

import android.os.Binder;

import com.zensazo.android.common.media.play.MediaPlayService;

public final class MediaPlayBinder extends Binder {

    public MediaPlayBinder(MediaPlayService service) {
        super();

        this.service = service;
    }

    public final MediaPlayService service;

}
