/*
 * Callback contract for pull-to-refresh events from PtrFrameLayout: reset, position changes with
 * their indicator, refresh begin, preparation and completion.
 */
package unnamed;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public interface PtrRefreshListener {

	void onUIReset(PtrFrameLayout frame);

	void onPositionChanged(PtrFrameLayout frame, boolean under, byte status, PtrIndicator ptrIndicator);

	void onRefreshBegin(PtrFrameLayout frame);

	void onUIRefreshPrepare(PtrFrameLayout frame);

	void onUIRefreshComplete(PtrFrameLayout frame);

}
