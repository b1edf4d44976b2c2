package unnamed;

/**
 * Told by AsyncImageView / AsyncRoundImageView whether a bitmap was loaded.
 */
public interface ImageLoadCallback {

    void onImageLoaded(boolean loaded);
}
