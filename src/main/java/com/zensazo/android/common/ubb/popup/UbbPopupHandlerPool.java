/*
 * Keeps one UbbTextHandler and one UbbSelectHandler for each Context in two static maps, and
 * creates each handler on the first get call. release drops one context's pair, while resetAll,
 * setEnabled and clear act on every stored handler.
 */
package com.zensazo.android.common.ubb.popup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One text handler and one select handler per Context (activity), created on first use.
 */
public final class UbbPopupHandlerPool {
    private static final Map<Context, UbbTextHandler> textHandlers = new HashMap<>();
    private static final Map<Context, UbbSelectHandler> selectHandlers = new HashMap<>();

    public static UbbTextHandler getTextHandler(Context context) {
        UbbTextHandler handler = textHandlers.get(context);
        // The handler is created lazily; the same one comes back on every later call for this
        // context until release or clear removes it.
        if (handler == null) {
            handler = new UbbTextHandler(context);
            textHandlers.put(context, handler);
        }
        return handler;
    }

    public static UbbSelectHandler getSelectHandler(Context context) {
        UbbSelectHandler handler = selectHandlers.get(context);
        if (handler == null) {
            handler = new UbbSelectHandler();
            selectHandlers.put(context, handler);
        }
        return handler;
    }

    /**
     * Closes and forgets the handlers of a context that goes away.
     */
    public static void release(Context context) {
        UbbTextHandler textHandler = textHandlers.remove(context);
        if (textHandler != null) {
            textHandler.reset();
        }
        UbbSelectHandler selectHandler = selectHandlers.remove(context);
        // Unlike reset, release also marks the select handler as released.
        if (selectHandler != null) {
            selectHandler.release();
        }
    }

    public static void resetAll() {
        for (UbbTextHandler handler : textHandlers.values()) {
            handler.reset();
        }
        for (UbbSelectHandler handler : selectHandlers.values()) {
            handler.reset();
        }
    }

    public static void setEnabled(boolean enabled) {
        for (UbbTextHandler handler : textHandlers.values()) {
            // Only text handlers are switched here; select handlers are left as they are.
            handler.positioner.enabled = enabled;
        }
    }

    public static void clear() {
        // Handlers are reset while they are still reachable and only then forgotten; after this, a
        // get call creates fresh ones.
        resetAll();
        textHandlers.clear();
        selectHandlers.clear();
    }
}
