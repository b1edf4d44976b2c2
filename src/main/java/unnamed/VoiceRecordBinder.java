/*
 * Binder that carries a VoiceRecordService. Its field has package access, so only code in this
 * package can read it.
 */
package unnamed;

import android.os.Binder;

import com.zensazo.android.common.media.record.VoiceRecordService;

public final class VoiceRecordBinder extends Binder {

    public VoiceRecordBinder(VoiceRecordService service) {
        super();
        this.service = service;
    }

    final VoiceRecordService service;

}
