/*
 * Holds one speech recognizer backed by native libraries. The first getInstance call creates the
 * instance and starts a background thread that copies model files from raw resources into app
 * storage, initializes the native recognizer, and then sets initialized. awaitRecognizer lets
 * callers block briefly on that flag. Extraction runs only from that first getInstance in a
 * process, so files removed by clearModel are copied again in a later process.
 */
package unnamed;

import android.content.Context;

import com.vallenix.poetry.recite.jni.PoetryRecognizer;
import com.zensazo.android.common.poetry.recite.ModelFileIds;
import com.zensazo.android.common.poetry.recite.ConfFileIds;
import com.zensazo.android.common.poetry.recite.IvectorFileIds;
import com.zensazo.android.common.poetry.recite.RecognizerFileTable;
import com.zensazo.android.common.poetry.recite.TextConfNames;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 诗词语音识别
 */
public class PoetryRecognizerManager {

    static final String tag = PoetryRecognizerManager.class.getSimpleName();
    private static volatile PoetryRecognizerManager instance;
    PoetryRecognizer recognizer;
    AtomicBoolean initialized = new AtomicBoolean(false);

    static {
        // A load failure here is thrown during class initialization, so the first getInstance call
        // fails with it.
        System.loadLibrary("openfst");
        System.loadLibrary("kaldi");
        System.loadLibrary("KaldiLib");
        System.loadLibrary("Recite");
    }

    private PoetryRecognizerManager() {
        this.recognizer = new PoetryRecognizer();
    }

    public static PoetryRecognizerManager getInstance() {
        if (instance == null) {
            synchronized (PoetryRecognizerManager.class) {
                if (instance == null) {
                    final PoetryRecognizerManager recognizer = new PoetryRecognizerManager();
                    // The instance is published before setup finishes, so callers can receive a
                    // recognizer that is not initialized yet; awaitRecognizer covers that gap.
                    instance = recognizer;
                    if (!recognizer.initialized.get()) {
                        // 在后台线程拷贝模型文件并初始化识别器
                        new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                final String modelDir = getModelDir();
                                LogUtils.buildTag(tag);
                                // If copying fails, the thread ends with initialized still false,
                                // and every awaitRecognizer call then waits its full timeout.
                                if (!recognizer.extractModelFiles(AppState.getAppContext(), modelDir)) {
                                    return;
                                }
                                LogUtils.buildTag(tag);
                                // Options in command-line form; the config and word list paths
                                // point into the extracted model directory, and the last two
                                // entries are the model and graph files.
                                String[] args = {
                                        "--modify-ivector-config=false",
                                        "--config=" + modelDir + "/conf/online.conf",
                                        "--max-active=7000",
                                        "--beam=8.0",
                                        "--lattice-beam=6.0",
                                        "--acoustic-scale=1.25",
                                        "--frame-subsampling-factor=3",
                                        "--word-symbol-table=" + modelDir + "/words.txt",
                                        modelDir + "/kaldi.mdl",
                                        modelDir + "/hclg.fst"
                                };
                                // 16000 matches the default sample rate that the audio threads
                                // record at.
                                recognizer.recognizer.initRecognizer(args, 16000, modelDir + "/pinyin2phone.dict");
                                recognizer.initialized.set(true);
                                LogUtils.buildTag(tag);
                            }
                        }).start();
                    }
                }
            }
        }
        return instance;
    }

    public final PoetryRecognizer awaitRecognizer() {
        try {
            int count = 0;
            final int TIMEOUT = 3000;
            final int INTERVAL = 300;
            // Checks up to 3000/300 = 10 times, waiting up to 300 ms each time, so about 3 s in
            // total. It stops early once initialized is true, but the setup thread does not call
            // notify, so each wait runs its full interval.
            while (count < TIMEOUT / INTERVAL && !initialized.get()) {
                synchronized (this) {
                    wait(INTERVAL);
                }
                count++;
            }
        } catch (Throwable t) {
            // An interrupt ends the waiting early and is only logged; the recognizer is still
            // returned.
            LogUtils.logException(tag, "", t);
        }
        return recognizer;
    }

    public static void clearModel() {
        final String modelDir = getModelDir();
        LogUtils.logMessage(tag, "delete, path: " + modelDir);
        FileUtils.delete(new File(modelDir));
    }

    static String getModelDir() {
        return AppState.getAppContext().getFilesDir() + "/kaldi-model-online";
    }

    /**
     * 拷贝模型文件到本地
     *
     * @param modelDir 模型文件本地路径
     */
    final boolean extractModelFiles(Context context, String modelDir) {
        try {
            String confDir = modelDir + "/conf";
            String ivectorDir = modelDir + "/ivector_extractor";

            // The directories are created first because output files are written straight into
            // them; a failed mkdirs is only logged and surfaces later as a write error.
            for (String dirPath : new String[]{modelDir, confDir, ivectorDir}) {
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    LogUtils.buildTag(tag);
                    if (dir.mkdirs()) {
                        LogUtils.buildTag(tag);
                    } else {
                        LogUtils.buildTag(tag);
                    }
                }
            }
            ModelFileIds modelDirFiles = new ModelFileIds();
            ConfFileIds confFiles = new ConfFileIds();
            IvectorFileIds ivectorFiles = new IvectorFileIds();
            final Map<String, Map<String, Integer>> directoryFilesMap =
                    new RecognizerFileTable(modelDir, modelDirFiles, confDir, confFiles, ivectorDir, ivectorFiles);
            final Set<String> textFiles = new TextConfNames();

            for (Map.Entry<String, Map<String, Integer>> entry : directoryFilesMap.entrySet()) {
                final String dirPath = entry.getKey();
                for (Map.Entry<String, Integer> fileEntry : entry.getValue().entrySet()) {
                    // Each map entry pairs a file name with the raw resource id to copy it from.
                    File outFile = new File(dirPath + "/" + fileEntry.getKey());
                    // Existing files are kept, so a run after a completed extraction copies
                    // nothing.
                    if (!outFile.exists()) {
                        new StringBuilder().append(outFile.getAbsoluteFile()).append("不存在");
                        LogUtils.buildTag(tag);
                        // Written to a temporary file first and renamed only when complete.
                        File tmpFile = new File(outFile.getPath() + ".tmp");
                        try (InputStream input = context.getResources().openRawResource(fileEntry.getValue())) {
                            if (textFiles.contains(fileEntry.getKey())) {
                                // 文本文件：替换其中的MODEL_DIR为本地路径
                                try (BufferedWriter out = new BufferedWriter(new FileWriter(tmpFile));
                                     BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        out.write(line.replace("MODEL_DIR", modelDir) + "\n");
                                    }
                                    out.flush();
                                }
                            } else {
                                // 二进制文件：原样拷贝
                                try (FileOutputStream out = new FileOutputStream(tmpFile)) {
                                    byte[] buffer = new byte[8 * 1024];
                                    int read;
                                    while ((read = input.read(buffer)) > 0) {
                                        out.write(buffer, 0, read);
                                    }
                                    out.flush();
                                }
                            }
                        }
                        // A failed rename throws and the method returns false; the leftover .tmp
                        // file is truncated and rewritten on the next attempt.
                        if (!tmpFile.renameTo(outFile)) {
                            throw new IOException("rename failed: " + outFile);
                        }
                    }
                }
            }

            return true;
        } catch (Exception e) {
            LogUtils.logException(tag, "", e);
            return false;
        }
    }
}
