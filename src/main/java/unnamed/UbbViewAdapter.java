/*
 * Supplies default hooks for UbbView callers: the notification and event hooks do nothing, the
 * text, alt-text and image lookups return null, and getMode returns 0, so a subclass overrides
 * only what it needs. BridgeHub.dispatch forwards to onEvent.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zensazo.android.common.ubb.view.UbbView;

public class UbbViewAdapter {

    public void onNotify(String notification) {
    }

    public void onEvent(@NonNull String key, @Nullable Bundle args) {
    }

    public String resolveText(String text, int mode) {
        return null;
    }

    public String resolveAltText(String text, int mode) {
        return null;
    }

    public int getMode() {
        return 0;
    }

    public Bitmap loadImage(UbbView view, String src, int mode) {
        return null;
    }

    /**
     * Only TextRenderable nodes pass the instanceof check, which also rejects null; each is
     * wrapped in a new UbbViewItem and handed with its text to the hub's shared request chain.
     */
    public void requestElement(UbbView view, int mode, LayoutNode node) {
        if (node instanceof TextRenderable) {
            final TextRenderable renderable = (TextRenderable) node;
            BridgeHub.getInstance().getRequests().handles(renderable.text, new UbbViewItem(view, mode, renderable));
        }
    }
}
