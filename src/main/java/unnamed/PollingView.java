package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * A text view that PollRunnable refreshes every second while it has text.
 */
public abstract class PollingView extends TextView {
    String text;

    public PollingView(Context context) {
        super(context);
    }

    abstract void refresh();
}
