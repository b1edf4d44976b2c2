package unnamed;

/**
 * Choice made in SelectNewWorkDialog.
 */
public interface SelectListener {

    void onRecite();

    void onDrawing();

    void onCalligraphy();
}
