/*
 * Declares an audio encoder whose work is done by native methods. The aacaudioenc library is
 * loaded once, when the class is initialised.
 */
package com.zensazo.android.common.poetry.recite;

import android.support.annotation.NonNull;

import java.nio.ByteBuffer;

import unnamed.AudioEncoder;

public class AACReciteAudioEncoder implements AudioEncoder {
    static {
        System.loadLibrary("aacaudioenc");
    }

    @Override
    public native int getInputBufferSize();

    @Override
    public native int getMaxOutputBufferSize();

    @Override
    public native boolean init(int bitrate, int sampleRate, int channels, int encoder);

    public native int encodeBuffer(ByteBuffer buffer, int bufferSize, ByteBuffer output, int outputCapacity);

    @Override
    public native void release();

    @Override
    public final void encode(@NonNull ByteBuffer buffer, @NonNull ByteBuffer output) {
        output.clear();
        int length = encodeBuffer(buffer, buffer.limit(), output, output.capacity());
        // The input's limit is passed as its size and the output's capacity as its room. Rewinding
        // to 0 and limiting to the returned count leaves exactly the encoded bytes readable; a
        // return of 300 makes bytes 0 to 299 readable.
        output.position(0);
        output.limit(length);
    }
}
