/*
 * Callback pair through which a host supplies its BroadcastConfig and receives the matching
 * intents.
 */
package unnamed;

import android.content.Intent;

public interface BroadcastListener {

    public void onBroadcast(Intent intent);

    public BroadcastConfig onCreateBroadcastConfig();

}
