/*
 * Thin wrapper around an Intent used for local broadcasts, keeping a Bundle of arguments in the
 * "args" extra. The Intent constructor wraps a received intent so subclasses can read it back.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public class BroadcastMessage {
    protected Intent intent;

    public BroadcastMessage(String action) {
        intent = new Intent(action);
    }

    public BroadcastMessage(Intent intent) {
        this.intent = intent;
    }

    public final Intent getIntent() {
        return intent;
    }

    public final void setArguments(Bundle bundle) {
        intent.putExtra("args", bundle);
    }

    public final Bundle getArguments() {
        return intent.getBundleExtra("args");
    }
}
