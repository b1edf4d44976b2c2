package unnamed;

/**
 * Choice made in PhotoSourceDialog.
 */
public interface PhotoSourceListener {

    void onCameraSelected();

    void onGallerySelected();
}
