package unnamed;

import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.zensazo.android.common.ubb.view.UbbView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Routes a UbbView's touch events to its handlers. Handlers are kept in descending priority, so
 * earlier handlers win taps, drags and long-press activation.
 */
public final class UbbTouchController {

    /**
     * Every event point is shifted up and left by these offsets before any handler or position
     * lookup sees it.
     */
    public static final int touchOffsetX = ViewUtils.dpToPx(15);
    public static final int touchOffsetY = ViewUtils.dpToPx(8);
    /**
     * Movement smaller than these distances from the recorded point still counts as holding still,
     * both for drag steps and for isTap.
     */
    private static final int moveSlopX = ViewUtils.dpToPx(8);
    private static final int moveSlopY = ViewUtils.dpToPx(8);

    /**
     * A press must last longer than this many milliseconds before isTap can report true.
     */
    private static final int LONG_PRESS_TIME = 300;
    private UbbView view;
    private List<UbbTouchHandler> handlers;

    /**
     * the handler index that catch the event when dispatching touch event
     */
    private int activeIndex = -1;
    private float downX = 0;
    private float downY = 0;
    private long pressTime;

    public UbbTouchController(@NonNull UbbView view) {
        this.view = view;
    }

    private List<UbbTouchHandler> getHandlers() {
        if (handlers == null) {
            handlers = new ArrayList<>();
        }
        return handlers;
    }

    public final UbbTouchController addHandler(@NonNull UbbTouchHandler handler) {
        getHandlers().add(handler);
        // b minus a puts the highest priority first. Collections.sort is stable, so handlers with
        // equal priority keep the order they were added in.
        Collections.sort(getHandlers(), new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ((UbbTouchHandler) b).getPriority() - ((UbbTouchHandler) a).getPriority();
            }
        });
        return this;
    }

    /**
     * Returns the first handler, in priority order, whose class is type or a subclass of it.
     * Returns null when none matches.
     */
    public final UbbTouchHandler findHandler(@NonNull Class<? extends UbbTouchHandler> type) {
        for (UbbTouchHandler handler : getHandlers()) {
            if (type.isAssignableFrom(handler.getClass())) {
                return handler;
            }
        }
        return null;
    }

    /**
     * On a down whose point maps to no position this returns false at once: no handler is
     * hit-tested and downX/downY keep the previous gesture's values.
     */
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // dispatch down event, decide whether to intercept the event next
        float x = event.getX() - (float) touchOffsetX;
        float y = event.getY() - (float) touchOffsetY;

        if (!view.clozeMode) {
            BlankHighlighter.prepareView(view.getContext(), view);
        }

        boolean intercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                UbbPosition pos = view.getHelper().locate(x, y);
                if (pos == null) {
                    return false;
                }

                // find the handlers which respond to down event
                for (UbbTouchHandler handler : getHandlers()) {
                    // The |= means every handler gets onHitTest, even after an earlier one has
                    // already reported a hit.
                    intercept |= handler.onHitTest(event, pos);
                }

                // record the initial position of last down event;
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_UP:
                for (UbbTouchHandler handler : getHandlers()) {
                    handler.onTouchCancel();
                }
                break;
        }

        // intercept when a handler hit the down event or the press lasted long enough without moving
        intercept |= isTap(x, y);

        // On ACTION_DOWN, pressTime was just reset, so the isTap term is false there and only a
        // handler hit can intercept.
        return intercept;
    }

    /**
     * Always returns true, so every event reaches this controller. The scroll view is barred from
     * intercepting first; a MOVE that starts no drag and no long press releases it again.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        view.getScrollView().requestDisallowInterceptTouchEvent(true);
        float x = event.getX() - (float) touchOffsetX;
        float y = event.getY() - (float) touchOffsetY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                boolean hasNode = false;
                // The first selecting handler in priority order becomes the active one.
                for (int i = 0; i < getHandlers().size(); i++) {
                    if (getHandlers().get(i).isSelecting()) {
                        activeIndex = i;
                        hasNode = true;
                        break;
                    }
                }
                if (hasNode) {
                    // hold scroll when dragging handlers
                    if (Math.abs(x - downX) > moveSlopX || Math.abs(y - downY) > moveSlopY) {
                        UbbTouchHandler handler = CollectionUtils.getOrDefault(getHandlers(), activeIndex, null);
                        if (handler != null) {
                            handler.onDragMove(x, y);
                        }
                        // The reference point moves to each delivered drag point, so later slop
                        // checks measure from the last step, not from the original down.
                        downX = x;
                        downY = y;
                    }
                } else {
                    // no handler is selecting: try a long press, otherwise let the scroll view scroll
                    if (!view.forbidLongPress && isTap(x, y) && tryActivateHandler()) {
                        dispatchActiveTouch(x, y, true);
                    } else {
                        // Reached on every move without a selecting handler or an activated long
                        // press, which hands the gesture to the scroll view.
                        view.getScrollView().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // If the press qualifies as a long press and a handler activates, the release goes
                // to onLongPress with false. Otherwise it is delivered as a tap.
                if (view.forbidLongPress || !isTap(x, y) || !tryActivateHandler()) {
                    // dispatch tap event
                    // if active handler index is valid, dispatch the tap to active handler
                    // otherwise, dispatch the tap to all handlers, break when one catches the event
                    UbbTouchHandler handler = CollectionUtils.getOrDefault(getHandlers(), activeIndex, null);
                    if (handler != null) {
                        handler.onTap(x, y);
                    } else {
                        for (UbbTouchHandler h : getHandlers()) {
                            if (h.onTap(x, y)) {
                                // break when a handler catch the touch event
                                break;
                            }
                        }
                    }
                } else {
                    dispatchActiveTouch(x, y, false);
                }

                // Cleared so the next gesture starts with no active handler.
                activeIndex = -1;
                view.requestDisallowInterceptTouchEvent(false);
                view.redraw();
                break;

            case MotionEvent.ACTION_CANCEL:
                activeIndex = -1;
                break;
        }
        return true;
    }

    /**
     * True only for a press held past LONG_PRESS_TIME inside the slop, with strict comparisons.
     * For example, 350 ms with 3 px of movement gives true; exactly 300 ms, or movement of exactly
     * the slop, gives false.
     */
    private boolean isTap(float x, float y) {
        return System.currentTimeMillis() - pressTime > LONG_PRESS_TIME &&
                Math.abs(x - downX) < moveSlopX &&
                Math.abs(y - downY) < moveSlopY;
    }

    /**
     * Try to find an active handler and record its index.
     *
     * @return true if the recorded handler or a found handler is active
     */
    private boolean tryActivateHandler() {
        // get the handler that handles the event at which the touch event is catched
        UbbTouchHandler handler = CollectionUtils.getOrDefault(getHandlers(), activeIndex, null);
        // A recorded index whose handler is inactive returns false without searching other
        // handlers, and activeIndex stays as it was.
        if (handler == null) {
            // if there is not such a handler, search for any active handler
            for (int i = 0; i < getHandlers().size(); i++) {
                if (getHandlers().get(i).isActive()) {
                    activeIndex = i;
                    return true;
                }
            }
            return false;
        }

        if (handler.isActive()) {
            return true;
        }

        return false;
    }

    /**
     * Dispatch touch event to the active handler
     *
     * @param x position x
     * @param y position y
     * @param longPress true while moving, false on release
     */
    private void dispatchActiveTouch(float x, float y, boolean longPress) {
        UbbTouchHandler handler = CollectionUtils.getOrDefault(getHandlers(), activeIndex, null);
        if (handler != null) {
            handler.onLongPress(x, y, longPress);
        }
    }

    /**
     * The notifications below reach every handler in priority order, with no early stop.
     */
    public final void onFontSizeChanged(int fontSize) {
        for (UbbTouchHandler handler : getHandlers()) {
            handler.onPageChanged(fontSize);
        }
    }

    public final void onStyleChanged(LayoutNode root) {
        for (UbbTouchHandler handler : getHandlers()) {
            handler.onContentUpdated(root);
        }
    }

    public final void onSizeChanged(int w, int h) {
        for (UbbTouchHandler handler : getHandlers()) {
            handler.onBlocksAllocated(w, h);
        }
    }

    public final void onScrollChanged(int t) {
        for (UbbTouchHandler handler : getHandlers()) {
            handler.onBlockClear(t);
        }
    }
}
