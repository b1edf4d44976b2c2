/*
 * LayoutFragment with the RelativeLayout wrapper turned off, so onCreateView uses the default
 * fragment view and never calls createContentView. reload reruns the theme refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SimpleContentFragment extends LayoutFragment {
    @Override
    protected final boolean wrapInRelativeLayout() {
        return false;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void reload() {
        refresh();
    }
}
