/*
 * Adds nothing to MediaController.MediaPlayerControl, so implementers supply exactly that
 * interface's methods.
 */
package unnamed;

import android.widget.MediaController;

public interface PlayerControl extends MediaController.MediaPlayerControl {

}
