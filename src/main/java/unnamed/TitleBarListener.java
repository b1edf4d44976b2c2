package unnamed;

/**
 * Delegate of the navigation bars: onCancel is told of a back click (the bar then goes back),
 * onRightClick of a click on the right button.
 */
public interface TitleBarListener {
    void onCancel();

    void onRightClick();
}
