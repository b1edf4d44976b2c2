/*
 * Supplies eleven score cells, positions 0 to 10, for an NpsView; each cell's click listener
 * unchecks the other cells.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zensazo.android.common.nps.ui.NpsView;

/**
 * 分数条目 Adapter
 */
public final class NpsScoreAdapter extends BaseAdapter {
	final static int COUNT_SIZE = 11;

	final NpsView npsView;

	public NpsScoreAdapter(NpsView npsView) {
		super();
		this.npsView = npsView;
	}

	@Override
	public final int getCount() {
		return COUNT_SIZE;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Builds a new item view on each call rather than reusing convertView; the listener gets
		// this adapter so it can reach the sibling cells.
		NpsScoreItemView npsScoreItemView = new NpsScoreItemView(npsView.getContext());
		npsScoreItemView.setOnClickListener(new NpsScoreClickListener(this, npsScoreItemView));
		return npsScoreItemView;
	}

}
