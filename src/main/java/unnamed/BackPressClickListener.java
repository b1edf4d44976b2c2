/*
 * Click listener that calls the Activity's back handling, as the back key would.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 返回键点击事件.
 *
 */
public final class BackPressClickListener implements View.OnClickListener {

    @NonNull
    private WeakReference<Context> contextRef;

    public BackPressClickListener(@NonNull Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final void onClick(View v) {
        Context context = contextRef.get();
        // The context is held weakly, so the listener does not keep the screen alive; a cleared or
        // non-Activity context makes clicks do nothing.
        if (context != null && context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

}
