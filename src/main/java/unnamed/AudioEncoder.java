package unnamed;

import android.support.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * Sizes are valid only after init returns true; the passthrough encoder reports 0 before that.
 */
public interface AudioEncoder {
    /**
     * 初始化
     *
     * @param sampleRate    音频采样率
     * @param channelCount  音频通道数
     * @param bitsPerSample pcm采样精度
     * @param bitRate       编码后的比特率
     */
    boolean init(int sampleRate, int channelCount, int bitsPerSample, int bitRate);

    void release();

    /**
     * 编码器期望的输入数据大小
     */
    int getInputBufferSize();

    /**
     * 编码器输出的最大数据大小
     */
    int getMaxOutputBufferSize();

    /**
     * 编码
     */
    void encode(@NonNull ByteBuffer pcmBuffer, @NonNull ByteBuffer outputBuffer);
}
