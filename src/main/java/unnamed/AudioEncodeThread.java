/*
 * Base for a worker that runs process() on its own thread between start() and stop(), filling
 * pcmQueue with ByteBuffers that a consumer takes with pollPcmBuffer and returns through
 * recycleBuffer so that obtainBuffer can reuse them. In both subclasses shown, process first calls
 * createEncoder and then sets maxOutputSize from the encoder, which must happen before
 * obtainBuffer is used because new buffers are allocated at that size. The running flag is the
 * shared stop signal read by the process loops and by pollPcmBuffer.
 */
package unnamed;

import android.media.AudioFormat;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zensazo.android.common.poetry.recite.AACReciteAudioEncoder;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class AudioEncodeThread {
    protected Thread thread;
    protected int sampleRate = 16000;
    protected int channelCount = 1;
    protected int bitsPerSample = 16;
    protected int bitRate = 32000;

    protected int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    protected int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    protected int encoderType;
    /**
     * Volatile so that a change made by stop on the caller's thread is seen by the worker loop and
     * by pollPcmBuffer on other threads.
     */
    protected volatile Boolean running = false;
    protected AudioEncoder encoder;
    // 编码器输出数据的最大长度
    protected int maxOutputSize;

    protected ErrorCallback errorCallback;

    // 待处理数据的缓冲队列
    protected BlockingQueue<ByteBuffer> pcmQueue = new ArrayBlockingQueue<>(80);

    // 可复用的空闲buffer
    protected BlockingQueue<WeakReference<ByteBuffer>> bufferPool = new ArrayBlockingQueue<>(80);

    final void setEncoderType(int encoderType) {
        this.encoderType = encoderType;
    }

    final void setErrorCallback(@NonNull ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * A second start while running does nothing; each start builds a new Thread, so start after
     * stop begins a fresh run of process.
     */
    final void start() {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public final void run() {
                process();
            }
        });
        thread.start();
    }

    /**
     * Clears the flag and then blocks in join until process returns, so process must check running
     * to finish; if the join is interrupted, thread keeps its old value.
     */
    final void stop() {
        if (!running) {
            return;
        }
        running = false;
        try {
            thread.join();
            thread = null;
        } catch (InterruptedException e) {
            LogUtils.logException(this, "", e);
        }
    }

    protected abstract void process();

    @Nullable
    protected final AudioEncoder createEncoder() {
        AudioEncoder encoder;
        switch (encoderType) {
            case 0:
                // PCM直通
                encoder = new PcmPassthroughEncoder();
                break;
            case 1:
                encoder = new AACReciteAudioEncoder();
                break;
            default:
                return null;
        }
        // A failed init is reported the same way as an unknown encoderType, so callers check a
        // single null result.
        if (!encoder.init(sampleRate, channelCount, bitsPerSample, bitRate)) {
            encoder = null;
        }
        return encoder;
    }

    /**
     * 若无数据，一直等待
     * 若已停止，返回null
     */
    @Nullable
    final ByteBuffer pollPcmBuffer() {
        ByteBuffer buffer = null;
        // Waits in 100 ms slices so a stop is noticed within about 100 ms even if no data arrives;
        // once running is false it returns null even if buffers are still queued.
        while (running) {
            try {
                buffer = pcmQueue.poll(100, TimeUnit.MILLISECONDS);
                if (buffer != null) {
                    break;
                }
            } catch (InterruptedException e) {
                LogUtils.logException(this, "", e);
            }
        }
        return buffer;
    }

    /**
     * 获取一个可用的ByteBuffer，优先复用空闲buffer
     */
    @Nullable
    protected final ByteBuffer obtainBuffer() {
        // The pool holds weak references, so the GC may reclaim idle buffers; cleared entries are
        // dropped and the loop goes on until it finds a live buffer or the pool is empty.
        if (!bufferPool.isEmpty()) {
            while (!bufferPool.isEmpty()) {
                WeakReference<ByteBuffer> wrf = bufferPool.poll();
                ByteBuffer ret = wrf.get();
                if (ret != null) {
                    return ret;
                }
            }
        }
        // If maxOutputSize is still 0, this allocates a zero-capacity buffer.
        return ByteBuffer.allocateDirect(maxOutputSize);
    }

    final void recycleBuffer(@NonNull ByteBuffer buffer) {
        // offer silently drops the buffer when the pool already holds 80 entries.
        bufferPool.offer(new WeakReference<>(buffer));
    }
}
