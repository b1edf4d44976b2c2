/*
 * Base for popups added straight to the WindowManager. Each holds a root view of type T, two
 * UbbPosition records (one for the arrow anchor, one for the content) and a PopupPositioner whose
 * paddings it writes. The constructor runs reset, then initState, then the subclass's show, so
 * show runs before any subclass field initializers.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

public abstract class BasePopupWindow<T extends ViewGroup> {
    public UbbPosition arrowPosition;
    public UbbPosition contentPosition;
    public PopupPositioner positioner;

    public T rootView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public boolean showing = false;
    public boolean attached;
    public boolean pressed = false;
    public boolean focusable = true;
    public Context context;

    public BasePopupWindow(Context context) {
        this.context = context;
        // On this first call arrowPosition, contentPosition and positioner are still null, so
        // reset only clears the flags; initState then creates the positions.
        reset();
        initState();
        show();
    }

    public void initState() {
        arrowPosition = new UbbPosition();
        contentPosition = new UbbPosition();
    }

    public final UbbPosition getArrowPosition() {
        return arrowPosition;
    }

    public final UbbPosition getContentPosition() {
        return contentPosition;
    }

    public final void setPosition(final UbbPosition position) {
        arrowPosition.copyFrom(position);
        contentPosition.copyFrom(position);
    }

    /**
     * Writes the same value into both records, which keeps arrow and content anchors in step; the
     * value lands in their top field.
     */
    public final void setPositionBaseX(float x) {
        arrowPosition.top = x;
        contentPosition.top = x;
    }

    public final void setPositionBaseY(float y) {
        arrowPosition.baseline = y;
        contentPosition.baseline = y;
    }

    public final void setY(float y) {
        arrowPosition.descent = y;
        contentPosition.descent = y;
    }

    /**
     * positioner must be assigned first. Both paddings get the same value, which makes
     * PopupPositioner's menuPadding zero in portrait.
     */
    public final void setMargin(int margin) {
        positioner.leftPadding = margin;
        positioner.rightPadding = margin;
    }

    public final boolean isPressed() {
        return pressed;
    }

    public final void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * Ignored while isShowingLocked returns true; switching to showing first detaches any root
     * view that is still attached.
     */
    public final void setShowing(boolean showing) {
        if (!isShowingLocked()) {
            this.showing = showing;
            if (showing) {
                removeView();
            }
        }
    }

    /**
     * Detaches synchronously, and only when the root view currently has a parent.
     */
    public final void removeView(){
        if (windowManager != null && rootView != null && rootView.getParent() != null) {
            windowManager.removeViewImmediate(rootView);
        }
    }

    public abstract boolean isShowingLocked();


    public abstract void show();

    public final boolean isSameContext(Context context) {
        return this.context == context;
    }

    public void reset() {
        removeView();

        if (arrowPosition != null) {
            arrowPosition.resetToDefault();
        }
        if (contentPosition != null) {
            contentPosition.resetToDefault();
        }
        if (positioner != null) {
            positioner.leftPadding = 0;
            positioner.rightPadding = 0;
        }
        showing = false;
        pressed = false;
    }
}
