package unnamed;

import android.support.annotation.NonNull;

import java.nio.ByteBuffer;

final class PcmPassthroughEncoder implements AudioEncoder {
    private int bufferSize;

    @Override
    public final boolean init(int sampleRate, int channelCount, int bitsPerSample, int bitRate) {
        // Parameters are ignored and init always succeeds, so input and output chunks are both
        // 2048 bytes.
        bufferSize = 2048;
        return true;
    }

    @Override
    public final void release() {

    }

    @Override
    public final int getInputBufferSize() {
        return bufferSize;
    }

    @Override
    public final int getMaxOutputBufferSize() {
        return bufferSize;
    }

    @Override
    public final void encode(@NonNull ByteBuffer pcmBuffer, @NonNull ByteBuffer outputBuffer) {
        outputBuffer.clear();
        // pcmBuffer must have at most 2048 bytes remaining, or put throws BufferOverflowException;
        // limit is set to the end of the copied data.
        outputBuffer.put(pcmBuffer);
        outputBuffer.flip();
    }
}
