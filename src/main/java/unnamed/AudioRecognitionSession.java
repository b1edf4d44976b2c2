/*
 * Runs one recognition session. start launches three threads: a microphone thread that queues raw
 * PCM through the passthrough encoder, an AAC file recorder, and a processing thread. The
 * processing thread takes each PCM buffer, measures its loudness, runs recognition, feeds the same
 * data to the file recorder, and then recycles the buffer. Results and errors reach listener
 * through handler, so they run on the thread that created the session. An error from either worker
 * also posts stop there. takePeakVolume reads and resets the loudest level seen since its last
 * call.
 */
package unnamed;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AudioRecognitionSession {

    public RecognitionListener listener;
    public Handler handler;
    private String outputPath;
    AudioRecordThread recordThread;
    private AudioFileRecorder fileRecorder;
    private Thread thread;
    boolean running;
    private int peakVolume;

    public AudioRecognitionSession(String outputPath) {
        // Handler() binds to the calling thread's Looper, so the session must be built on a thread
        // that has one; all listener calls run there.
        this.handler = new Handler();
        this.running = false;
        this.outputPath = outputPath;
    }

    public final void start() {
        if (!running) {
            running = true;

            // 开始接收麦克风音频数据
            recordThread = new AudioRecordThread();
            // 0: PCM直通
            recordThread.setEncoderType(0);
            // The error arrives on the worker's own thread. stop joins that worker, so calling it
            // there would make the thread join itself and never return, which is why both the
            // callback and stop are posted to handler.
            recordThread.setErrorCallback(new ErrorCallback() {
                @Override
                public final void onError(@Nullable final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                            stop();
                        }
                    });
                }
            });
            recordThread.start();

            // 开始录制音频文件
            fileRecorder = new AudioFileRecorder(outputPath);
            // 1: AAC
            fileRecorder.setEncoderType(1);
            fileRecorder.setErrorCallback(new ErrorCallback() {
                @Override
                public final void onError(@Nullable final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                            stop();
                        }
                    });
                }
            });
            fileRecorder.start();

            // 开始处理音频
            thread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    // The loop also ends when recordThread is stopped, because its pollPcmBuffer
                    // then returns null.
                    while (running) {
                        ByteBuffer buffer = recordThread.pollPcmBuffer();
                        if (buffer == null) {
                            break;
                        }
                        processAudio(buffer);
                        // The buffer goes back to recordThread's pool only after processAudio has
                        // also handed it to the file recorder.
                        recordThread.recycleBuffer(buffer);
                    }
                }
            });
            thread.start();
        }
    }

    private boolean processAudio(@NonNull ByteBuffer buffer) {
        boolean processed = false;
        try {
            int bufferLimit = buffer.limit();

            // Copies from the buffer's position to its limit, which after the passthrough
            // encoder's flip is the whole chunk.
            final byte[] pcm = new byte[buffer.remaining()];
            buffer.get(pcm, 0, pcm.length);

            // 计算音量
            // volume = sqrt(sum(each_sample^2) / num_samples)
            double sum = 0;
            // Each pair of bytes forms one 16-bit sample with pcm[i] as the high byte, and an odd
            // trailing byte is skipped. For example, samples 300 and -300 give
            // sqrt((90000+90000)/2) = 300; the square of a short always fits in an int.
            for (int i = 0; i < pcm.length - 1; i += 2) {
                short sample = (short) ((pcm[i] & 0xff) << 8 | pcm[i + 1]);
                sum += sample * sample;
            }
            // An empty buffer gives 0 instead of dividing by zero.
            double hz = pcm.length > 0 ? Math.sqrt(sum / (pcm.length / 2)) : 0;
            // The value is truncated to int and written under the class lock that takePeakVolume
            // uses for its read and reset.
            if (peakVolume < hz) {
                synchronized (AudioRecognitionSession.class) {
                    peakVolume = (int) hz;
                }
            }

            // 在线语音识别
            ArrayList<Integer> results = new ArrayList<>();
            // awaitRecognizer waits up to about 3 s for model setup and returns the recognizer
            // even if it is not ready yet.
            PoetryRecognizerManager.getInstance().awaitRecognizer().recognize(pcm, false, results);
            dispatchResults(results);

            // 音频数据写入本地文件
            buffer.position(0);
            buffer.limit(bufferLimit);
            fileRecorder.feedBuffer(buffer);

            processed = true;
        } catch (Exception e) {
            // Any failure is only logged; the caller ignores the returned flag and goes on to the
            // next buffer.
            LogUtils.logException(this, "", e);
        }
        return processed;
    }

    private void dispatchResults(ArrayList<Integer> results) {
        if (!CollectionUtils.isEmpty(results)) {
            LogUtils.logMessage(this, JsonUtils.toJsonList(results,
                    new TypeToken<List<Integer>>() {
                    }));

            // key:label, value:[begin, end)
            for (int i = 0; i <= results.size() - 2; i += 2) {
                final int begin = results.get(i);
                int label = results.get(i + 1);
                final int end = i + 2 < results.size() ? results.get(i + 2) : begin + 1;
                List<Integer> labels = new ArrayList<>();
                for (int j = begin; j < end; j++) {
                    labels.add(label);
                }

                final RecognitionResult result = new RecognitionResult(begin, end, labels);
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            listener.onResult(result);
                        }
                    });
                }
            }
        }
    }

    public final void stop() {
        if (!running) {
            return;
        }
        // The flag is cleared under this session's monitor, and notify wakes any thread waiting on
        // it.
        synchronized (this) {
            running = false;
            notify();
        }
        // 停止接收麦克风音频数据
        if (recordThread != null) {
            recordThread.stop();
        }
        // 停止音频数据录制
        if (fileRecorder != null) {
            fileRecorder.stop();
        }
        // 停止语音识别
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                LogUtils.logException(this, "", e);
            }
            thread = null;
        }
        recordThread = null;
        fileRecorder = null;
    }

    /**
     * Returns the peak since the previous call and resets it to 0 under the same lock that
     * processAudio writes under.
     */
    public final int takePeakVolume() {
        synchronized (AudioRecognitionSession.class) {
            int vol = peakVolume;
            peakVolume = 0;
            return vol;
        }
    }
}
