/*
 * Renders a batch of LaTeX sources to PNG images off the calling thread and reports the outcome
 * through three abstract callbacks. start queues a Worker on one static single-thread executor, so
 * tasks from all instances run one at a time in submission order. The worker decodes the sources
 * if needed, renders them into a directory named by this task's UUID under workingDir, passes the
 * image paths to onRendered, and then deletes that directory.
 */
package unnamed;

import com.vallenix.android.apetex.Apetex;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FormulaRenderTask {

    static final String TAG = FormulaRenderTask.class.getSimpleName();
    private static final File baseDir = DeviceUtils2.getStorageDir();
    static final String workingDir = new File(baseDir, "working").getAbsolutePath();

    protected static ExecutorService executor = Executors.newSingleThreadExecutor();

    protected int formulaCount = 0; // 有几个公式就有几个数组元素
    protected int dpi = 0; // 输出图片的质量
    protected String uuid = null; // 每次执行任务，输出目录中的uuid都不一样
    protected String[] sources = null;
    protected String[] decodedSources = null;
    protected String[] outputPaths = null;
    /**
     * Starts false in the constructor; a subclass can set it before start when the sources need
     * decoding.
     */
    protected boolean encoded;

    public FormulaRenderTask(List<String> sources, int dpi) {
        formulaCount = sources.size();
        this.dpi = dpi;
        encoded = false;
        uuid = UUID.randomUUID().toString();
        this.sources = new String[formulaCount];
        this.decodedSources = new String[formulaCount];
        this.outputPaths = new String[formulaCount];
        // The list is copied into an array here, so later changes to the caller's list do not
        // reach the worker.
        sources.toArray(this.sources);
    }

    private class Worker implements Runnable {
        @Override
        public void run() {
            // A stored value that is not above zero sends the task straight to onNoData without
            // decoding or rendering.
            if (ApetexDatabase.getInstance().getPrefTable(ApetexDatabase.commonPrefTable.tableName).getLong("apetex.dir.size") > 0L) {
                try {
                    // 解码latex语句
                    for (int i = 0; i < sources.length; i++) {
                        // After decoding, each doubled backslash becomes one backslash, so decoded
                        // text "\\frac" turns into "\frac".
                        if (encoded) {
                            // 解码
                            decodedSources[i] = com.vallenix.android.apetex.Apetex.decode(sources[i]);
                            // 把双反斜杠还原为单个反斜杠
                            decodedSources[i] = decodedSources[i].replace("\\\\", "\\");
                        } else {
                            decodedSources[i] = sources[i];
                        }
                    }

                    // 输出目录
                    // 每次请求生成一个输出的目录名
                    String outputDir = workingDir + "/" + uuid;
                    FileUtils.ensureDirectory(outputDir);

                    // 图片渲染
                    int code = Apetex.render(decodedSources,
                            ApetexStorage.apetexDirPath,
                            outputDir,
                            ColorConstants.questionColor,
                            dpi);

                    // code为0时，渲染成功，图片保存路径计算后交给回调函数
                    if (code == 0) {
                        // 图片保存路径
                        for (int i = 0; i < formulaCount; i++) {
                            // Paths number the formulas from 1, so two formulas give formula_1.png
                            // and formula_2.png in outputDir. A nonzero code skips onRendered
                            // entirely.
                            outputPaths[i] = outputDir + "/formula_" + (i + 1) + ".png";
                        }
                        // onRendered runs on the executor thread before the directory is passed to
                        // FileUtils.delete below, so the callback must read or copy the images
                        // before it returns.
                        onRendered(outputPaths);
                    }

                    // 删除临时目录
                    FileUtils.delete(new File(outputDir));
                } catch (Exception e) {
                    // Any exception from decoding, creating the directory or rendering ends in
                    // onDecodeFailed.
                    LogUtils.logException(TAG, "decodeAll failed", e);
                    onDecodeFailed();
                }
            } else {
                onNoData();
            }
        }
    }

    public final void start() {
        executor.submit(new Worker());
    }

    public abstract void onRendered(String[] outputPaths);
    public abstract void onDecodeFailed();
    public abstract void onNoData();
}
