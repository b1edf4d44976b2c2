/*
 * Writes encoded audio to a file on its own thread. feedBuffer runs on the caller's thread: it
 * encodes each PCM buffer into a pooled buffer and queues it, so in this class pcmQueue holds
 * encoded data. process opens a freshly recreated file, creates the encoder, and then writes
 * queued buffers until stop has been called and the queue is empty. Setup and encoder failures go
 * to errorCallback, and the file is closed on every path.
 */
package unnamed;

import com.zensazo.android.common.poetry.exception.AudioRecordException;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

/**
 * 编码为文件
 */
public final class AudioFileRecorder extends AudioEncodeThread{

    private String outputPath;

    public AudioFileRecorder(String outputPath) {
        this.outputPath = outputPath;
    }

    @Override
    protected final void process() {
        FileOutputStream out = null;
        try {
            try {
                // Any old file is deleted so that each recording starts from an empty file.
                File outputFile = ReciteAudioManager.getAudioFile(outputPath);
                FileUtils.delete(outputFile);
                FileUtils.createFile(outputFile);
                out = new FileOutputStream(outputFile);
            } catch (Exception e) {
                LogUtils.logException(this, "", e);
                if (errorCallback != null) {
                    errorCallback.onError(e);
                }
                // Returning here means the encoder is never created, so feedBuffer keeps dropping
                // data as not ready.
                return;
            }
            try {
                encoder = createEncoder();
                if (encoder == null) {
                    throw new AudioRecordException("audio encoder initialize failed");
                }
                // encoder becomes non-null one step before this, which is why feedBuffer checks
                // maxOutputSize as well as encoder.
                maxOutputSize = encoder.getMaxOutputBufferSize();

                while (true) {
                    ByteBuffer encodedBuffer = running ? pollPcmBuffer() : pcmQueue.poll();
                    // After stop the queued buffers are still written; the loop ends once the queue is empty.
                    if (encodedBuffer == null) {
                        // A null while running was true means stop arrived during the wait;
                        // continuing re-enters the loop with running false, so the non-blocking
                        // poll drains what is left.
                        if (!running && pcmQueue.isEmpty()) {
                            break;
                        }
                        continue;
                    }
                    try {
                        int size = encodedBuffer.limit();
                        byte[] bytes = new byte[size];
                        encodedBuffer.get(bytes, 0, size);
                        out.write(bytes);
                        out.flush();
                    } catch (Throwable e) {
                        LogUtils.logException(this, "", e);
                    }
                    recycleBuffer(encodedBuffer);
                }

                // Skipped if anything in the loop throws, but the file is still closed in finally.
                encoder.release();
            } catch (Exception e) {
                LogUtils.logException(this, "", e);
                if (errorCallback != null) {
                    errorCallback.onError(e);
                }
            }
        } finally {
            if (out != null) {
                try {
                    LogUtils.logMessage(this, "close file");
                    out.close();
                } catch (Throwable e) {
                    LogUtils.logException(this, "", e);
                }
            }
        }
    }

    /**
     * Called from the session's processing thread and needs the encoder that process creates.
     * Drops data when the encoder is not ready yet, 80 buffers are queued or no buffer is available.
     */
    public final void feedBuffer(ByteBuffer buffer) {
        // 队列已满时丢弃本次数据
        if (encoder == null || maxOutputSize == 0) {
            LogUtils.logMessage(this, "audio encoder not ready");
        } else if (pcmQueue.size() >= 80) {
            LogUtils.logMessage(this, "too many audio buffers in queue");
        } else {
            // Reuses a buffer that the write loop has recycled, or else allocates one of
            // maxOutputSize.
            ByteBuffer encodedBuffer = obtainBuffer();
            if (encodedBuffer == null) {
                LogUtils.logMessage(this, "get free buffer failed");
            } else {
                // pcm编码
                encoder.encode(buffer, encodedBuffer);
                // 将编码后的数据放到队列
                pcmQueue.offer(encodedBuffer);
            }
        }

    }
}
