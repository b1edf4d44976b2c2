package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and input focus of the editable views (blanks, search and comment fields).
 */
public final class BlankHighlighter {

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(Context context, View view) {
        getInputMethodManager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        getInputMethodManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Gives the view the input focus (taking it from any other field).
     */
    public static void prepareView(Context context, View view) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Drops the view's focus and hides the keyboard.
     */
    public static void clear(Context context, View view) {
        view.clearFocus();
        hideKeyboard(context, view);
    }
}
