/*
 * Runnable that, when run, calls refreshComplete on the pull-to-refresh layout it was constructed
 * with.
 */
package unnamed;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class PtrRefreshCompleteRunnable implements Runnable {

    final PtrClassicFrameLayout layout;

    public PtrRefreshCompleteRunnable(PtrClassicFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.refreshComplete();
    }
}
