package com.zensazo.android.common.media.record;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.VoiceRecordBinder;

/**
 * Bound service handing out a VoiceRecordBinder; nothing in the app binds it yet.
 */
public class VoiceRecordService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new VoiceRecordBinder(this);
    }
}
