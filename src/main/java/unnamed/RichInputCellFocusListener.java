/*
 * Switches a rich input cell to its focused state when the view gains focus and back to its normal
 * state when it loses focus.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.zebripoetry.ui.input.RichInputCell;

public final class RichInputCellFocusListener implements View.OnFocusChangeListener {
	final RichInputCell mAnswerCell;

	public RichInputCellFocusListener(RichInputCell cell) {
		mAnswerCell = cell;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			// The state is set through static accessors on RichInputCell, with the cell passed in
			// explicitly.
			RichInputCell.setState(mAnswerCell, RichInputCell.getFocusedState());
		} else {
			RichInputCell.setState(mAnswerCell, RichInputCell.getNormalState());
		}
		if (RichInputCell.getDelegate(mAnswerCell) != null) {
			RichInputCell.getDelegate(mAnswerCell);
		}
	}
}
