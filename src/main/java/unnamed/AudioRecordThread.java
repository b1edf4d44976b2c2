/*
 * Captures microphone audio on its own thread. process creates the encoder and opens an
 * AudioRecord sized to at least both the encoder's input size and the platform minimum. It then
 * reads fixed-size chunks, encodes each into a pooled buffer and queues it for consumers until
 * stop. Any failure, including a short read, ends capture and is reported through errorCallback;
 * the AudioRecord is released on every path.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.zensazo.android.common.poetry.exception.AudioRecordException;

import java.nio.ByteBuffer;

/**
 * 从麦克风采集音频并编码
 */
public final class AudioRecordThread extends AudioEncodeThread{
    private AudioRecord audioRecord;

    @Override
    protected final void process() {
        try {
            encoder = createEncoder();
            if (encoder == null) {
                throw new AudioRecordException("audio encoder initialize failed");
            }
            int inputSize = encoder.getInputBufferSize();
            maxOutputSize = encoder.getMaxOutputBufferSize();

            int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    sampleRate, channelConfig, audioFormat, Math.max(inputSize, bufferSize));
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new AudioRecordException("AudioRecord initialize failed");
            }
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                throw new AudioRecordException("AudioRecord recording status invalid: " + audioRecord.getRecordingState());
            }

            // A single direct buffer is reused for every read, and encode copies it out before the
            // next clear.
            ByteBuffer pcmBuffer = ByteBuffer.allocateDirect(inputSize);
            while (running) {
                // 读取pcm
                pcmBuffer.clear();
                int bytesRead = audioRecord.read(pcmBuffer, inputSize);
                // Anything other than a full chunk, including a negative error code, is treated as
                // fatal.
                if (bytesRead == inputSize) {
                    pcmBuffer.limit(bytesRead);
                } else {
                    throw new AudioRecordException("AudioRecord read error: " + bytesRead);
                }

                // 队列已满时丢弃本次数据
                if (pcmQueue.size() >= 80) {
                    LogUtils.logMessage(this, "too many audio buffers in queue");
                    continue;
                }

                ByteBuffer encodedBuffer = obtainBuffer();
                if (encodedBuffer == null) {
                    LogUtils.logMessage(this, "get free buffer failed");
                    continue;
                }
                // pcm编码
                encoder.encode(pcmBuffer, encodedBuffer);
                // 将编码后的数据放到队列
                pcmQueue.offer(encodedBuffer);
            }

            // Only reached after a normal stop; when an exception is thrown the encoder is not
            // released here.
            audioRecord.stop();
            encoder.release();
        } catch (Exception e) {
            LogUtils.logException(this, "", e);
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        }
    }
}
