package unnamed;

import android.widget.ImageView;

/**
 * Switches the image view to CENTER_CROP once an image has loaded; a failed load leaves the
 * current scale type.
 */
public final class ScaleTypeCallback implements ImageLoadCallback {
    private ImageView imageView;

    public ScaleTypeCallback(final ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onImageLoaded(final boolean loaded) {
        if (loaded) {
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
