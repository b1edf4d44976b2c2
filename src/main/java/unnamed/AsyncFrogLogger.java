/*
 * Makes logging and flushing asynchronous by wrapping a BufferedFrogLogger and handing each call
 * to one of two handler threads of its own. log posts a message with what 1 carrying the item to
 * the log thread, and flush posts what 2 to the flush thread. The two threads run independently,
 * so a log and a flush on the wrapped logger can run at the same time, and both touch its pending
 * map.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public final class AsyncFrogLogger implements FrogItemLogger {
    private final Handler flushHandler;
    private final HandlerThread flushThread;
    final FrogItemLogger logger;
    private final Handler logHandler;
    private final HandlerThread logThread;

    public AsyncFrogLogger(FrogStore frogStore, FrogUploader frogUploader, UploadPolicy uploadPolicy) {
        this.logger = new BufferedFrogLogger(frogStore, frogUploader, uploadPolicy);
        this.logThread = new HandlerThread("FrogLogHandlerThread");
        this.logThread.start();
        logHandler = new Handler(this.logThread.getLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                // Returning false for any other code lets the Handler fall back to its own
                // handleMessage, so stray messages are ignored.
                if (message == null || message.what != 1) {
                    return false;
                }
                logger.log((FrogItem) message.obj);
                return true;
            }
        });
        flushThread = new HandlerThread("FrogFlushHandlerThread");
        flushThread.start();
        flushHandler = new Handler(flushThread.getLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                if (message == null || message.what != 2) {
                    return false;
                }
                logger.flush();
                return true;
            }
        });
    }

    @Override
    public final void log(FrogItem frogItem) {
        logHandler.sendMessage(logHandler.obtainMessage(1, frogItem));
    }

    @Override
    public final void flush() {
        flushHandler.sendMessage(flushHandler.obtainMessage(2));
    }
}
