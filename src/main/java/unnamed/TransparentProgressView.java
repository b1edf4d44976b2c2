/*
 * A relative layout that inflates the progress layout into itself, binds the image view named
 * progress_bar through annotation injection, and starts its frame animation as soon as the view is
 * initialized.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.zensazo.android.common.layout.YtkRelativeLayout;

public final class TransparentProgressView extends YtkRelativeLayout {

    @BindView(resName = "progress_bar")
    private ImageView progressBar;

    public TransparentProgressView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.poetry_view_transparent_progress, this);
        ViewInjector.injectView(this, this);

        // Injection must run before this line or progressBar is still null. The cast needs the
        // drawable resource to be an AnimationDrawable, or it throws ClassCastException.
        progressBar.setImageResource(R.drawable.poetry_animation_progress);
        ((AnimationDrawable) progressBar.getDrawable()).start();
    }
}
