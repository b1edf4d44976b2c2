package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler of the web page bridge (UrlFormatter); its messages run on the main thread.
 */
public abstract class BaseHandler extends Handler {
    public BaseHandler() {
        super(Looper.getMainLooper());
    }
}
