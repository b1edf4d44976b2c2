package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * PtrHandler in two calls: isShowing tells whether a pull may start, dismiss runs the refresh.
 */
public abstract class LoadMoreHandler implements PtrHandler {

    public abstract boolean isShowing();

    public abstract void dismiss();

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return isShowing();
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        dismiss();
    }
}
