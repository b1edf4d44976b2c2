package github.johnpersano.supertoasts;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ToastHandler;
import unnamed.ToastResources;
import unnamed.ViewIds;

/**
 * A toast that is added directly to the {@link WindowManager} and queued through {@link ToastHandler}.
 */

public final class SuperToast {
    public enum Animations {
        FADE, FLYIN, SCALE, POPUP
    }

    private Context context;

    public View view;
    public TextView messageText;
    public int duration;
    private LinearLayout rootLayout;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public int gravity;
    public int xOffset;
    public int yOffset;
    private Animations animation;

    /**
     * Constructor used to create a SuperToast.
     *
     * @param context The Context to create this SuperToast from.
     */
    private SuperToast(Context context) {
        // Default values
        this.animation = Animations.FADE;
        // Defaults for the plain text toast are bottom-centred and 1500 duration. yOffset is
        // replaced below by the ytktoast_hover dimension.
        this.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.duration = 1500;
        this.xOffset = 0;
        this.yOffset = 0;

        // The context is checked before any inflation, since every layout and service lookup below
        // needs it.
        if (context == null) {
            throw new IllegalArgumentException("SuperToast - You cannot use a null context.");
        }

        this.context = context;
        this.yOffset = context.getResources().getDimensionPixelSize(ToastResources.ytktoast_hover);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = layoutInflater.inflate(LayoutIds.ytktoast, null);
        // The window manager comes from the application context, so the toast window is not bound
        // to the calling activity's window.
        this.windowManager = (WindowManager) view.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.rootLayout = (LinearLayout) view.findViewById(ViewIds.root_layout);
        this.messageText = (TextView) view.findViewById(ViewIds.ytktoast_message_text);
    }

    /**
     * Dialog-style variant: centred gravity, the ytktoast_dialog layout, and yOffset left at 0.
     */
    public SuperToast(Context context, boolean success) {
        this.animation = Animations.FADE;
        this.gravity = Gravity.CENTER;
        this.duration = 1500;
        this.xOffset = 0;
        this.yOffset = 0;

        if (context == null) {
            throw new IllegalArgumentException("SuperToast - You cannot use a null context.");
        }

        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = layoutInflater.inflate(LayoutIds.ytktoast_dialog, null);
        this.windowManager = (WindowManager) view.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.rootLayout = (LinearLayout) view.findViewById(ViewIds.root_layout);

        View imageView = view.findViewById(ViewIds.ytktoast_message_image);
        // success only sets the image view's enabled state. Its visibility is left unchanged.
        imageView.setEnabled(success);

        this.messageText = (TextView) view.findViewById(ViewIds.ytktoast_message_text);
    }

    /**
     * Displays the SuperToast with whatever options you have set.
     */
    public final void show() {
        // Params are rebuilt on every show(), so gravity, offsets or animation changed since the
        // last call take effect.
        this.layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window never takes touches or focus, so input still reaches the window beneath. The
        // screen stays on while the toast is shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // FLYIN, SCALE and POPUP map to platform styles. FADE and any other value fall back to
        // Animation_Toast.
        layoutParams.windowAnimations = animation == Animations.FLYIN ? android.R.style.Animation_Translucent
                : animation == Animations.SCALE ? android.R.style.Animation_Dialog
                : animation == Animations.POPUP ? android.R.style.Animation_InputMethod
                : android.R.style.Animation_Toast;
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.gravity = this.gravity;
        layoutParams.x = this.xOffset;
        layoutParams.y = this.yOffset;
        ToastHandler toastHandler = ToastHandler.getInstance();
        // show() only queues the toast. ToastHandler decides when the view is actually added.
        toastHandler.queue.add(this);
        toastHandler.showNext();
    }

    /**
     * @param message The message to display in the SuperToast.
     */
    public final void setText(CharSequence message) {
        this.messageText.setText(message);
    }


    public final boolean isShowing() {
        // A toast counts as showing only when its view exists and is currently shown.
        return this.view != null && this.view.isShown();
    }

    /**
     * Makes a SuperToast with the specified message and the short duration.
     *
     * @param context  The context which this SuperToast will use.
     * @param message  The message to display on the SuperToast.
     */
    public static SuperToast makeText(Context context, CharSequence message) {
        SuperToast toast = new SuperToast(context);
        // 默认短
        int duration = 1500;
        toast.setText(message);
        // makeText always uses 1500; there is no longer-duration variant here.
        toast.duration = duration;
        return toast;
    }

    /**
     * Cancels all SuperToasts from displaying. This does NOT affect or cancel the
     * underlying {@link android.widget.Toast} object(s).
     */
    public static void cancelAll() {
        ToastHandler toastHandler = ToastHandler.getInstance();
        // Pending handler messages with these codes are dropped first, so no queued step runs
        // after the queue is cleared.
        toastHandler.removeMessages(4281172);
        toastHandler.removeMessages(4477780);
        toastHandler.removeMessages(5395284);

        // Only views currently shown are removed from the window manager. The rest are simply
        // discarded by clear().
        for (SuperToast toast : toastHandler.queue) {
            if (toast.isShowing()) {
                toast.windowManager.removeView(toast.view);
            }
        }
        toastHandler.queue.clear();
    }
}
