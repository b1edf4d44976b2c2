/*
 * Adapts a list of AnthologyImageItem to grid cells showing an image above a caption, and shows
 * only the first few items. setItems replaces the list outright, and the count, item lookups and
 * views all read that list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.asyncimage.AsyncImageView;
import com.zensazo.android.common.theme.ThemePlugin;

import java.util.ArrayList;
import java.util.List;

public final class AnthologyGridAdapter extends BaseAdapter {

	protected List<AnthologyImageItem> items = new ArrayList<>();
	/**
	 * Cap on the number of cells shown; zero or a negative value lifts the cap.
	 */
	private int maxCount = 3;

	public final void setItems(List<AnthologyImageItem> items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		if (maxCount <= 0) {
			return items.size();
		}
		// For example, five items with a cap of 3 give a count of 3, while two items give 2.
		return items.size() > maxCount ? maxCount : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every position returns the same constant id.
		return 2131427612L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// A fresh layout is inflated on every call; convertView is not used.
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.poetry_adapter_gridview_image, null);
		AnthologyImageItem item = items.get(position);

		AsyncImageView asyncImageView = (AsyncImageView) linearLayout.findViewById(R.id.image);
		// With a URL the image loads asynchronously with the default drawable passed alongside it;
		// with a null URL the default drawable is set directly.
		if (item.imageUrl != null) {
			asyncImageView.loadImage(item.imageUrl, R.drawable.practice_poetry_default_image);
		} else {
			asyncImageView.setImageResource(R.drawable.practice_poetry_default_image);
		}

		TextView textView = (TextView) linearLayout.findViewById(R.id.text);
		ThemePlugin.getInstance().applyTextColor(textView, R.color.poetry_text_001);
		textView.setText(item.name);

		return linearLayout;
	}

}
