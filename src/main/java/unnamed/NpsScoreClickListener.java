/*
 * On a tap, unchecks each checked cell in the NpsView's item container, then checks the tapped
 * one.
 */
package unnamed;

import android.view.View;

import com.zensazo.android.common.nps.ui.NpsView;

final class NpsScoreClickListener implements View.OnClickListener {
	final NpsScoreAdapter adapter;
	final NpsScoreItemView itemView;

	NpsScoreClickListener(NpsScoreAdapter adapter, NpsScoreItemView itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v) {
		// An already checked cell ignores taps, so a tap cannot clear the selection.
		if (!itemView.isChecked()) {
			// Assumes the container holds an NpsScoreItemView at each of the adapter's eleven
			// positions.
			for (int i = 0; i < this.adapter.getCount(); i++) {
				NpsScoreItemView npsScoreItemView = (NpsScoreItemView) NpsView
						.getItemContainer(this.adapter.npsView).getChildAt(i);
				if (npsScoreItemView.isChecked()) {
					npsScoreItemView.setChecked(false);
				}
			}
			itemView.setChecked(true);
		}
	}
}
