/*
 * Builds SuperToast objects for ToastUtils, and each factory method first cancels every toast
 * already shown so only the newest is visible. Result toasts get a fixed duration and centred
 * toasts drop their offsets; the default toast is left as makeText made it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import github.johnpersano.supertoasts.SuperToast;

/**
 * Toast 工厂
 */
public final class ToastFactory
{
    private static volatile ToastFactory instance;

    private ToastFactory() {}

    public static ToastFactory getInstance()
    {
        if (instance == null)
        {
            synchronized (ToastFactory.class)
            {
                if (instance == null)
                {
                    instance = new ToastFactory();
                }
            }
        }
        return instance;
    }

    public static Context getAppContext()
    {
    	return AppUtils.getAppContext();
    }

    static SuperToast createResultToast(Context context, CharSequence message, boolean success)
    {
        SuperToast.cancelAll();
        SuperToast toast = new SuperToast(context, success);
        toast.setText(message);
        // The same 1500 applies to every result toast, whether success or failure.
        toast.duration = 1500;
        return toast;
    }

    static SuperToast createDefaultToast(Context context, CharSequence message)
    {
        SuperToast.cancelAll();
        return SuperToast.makeText(context, message);
    }

    static SuperToast createCenteredToast(Context context, CharSequence message)
    {
        SuperToast.cancelAll();
        SuperToast toast = SuperToast.makeText(context, message);
        // Offsets are zeroed so the toast sits at the centre rather than shifted by any offset
        // makeText set.
        toast.gravity = Gravity.CENTER;
        toast.xOffset = 0;
        toast.yOffset = 0;
        return toast;
    }
}
