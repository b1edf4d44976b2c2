/*
 * Opens the detail screen of one poem when a grid cell of an anthology card is tapped, after
 * logging the click. The cell position is used as an index into the anthology's poetry ids.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.vallenix.android.zebripoetry.practice.data.Anthology;
import com.zensazo.android.common.poetry.activity.PoetryDetailOriginActivity_;

public final class AnthologyItemClickListener implements AdapterView.OnItemClickListener {
	final Anthology anthology;
	final AnthologyCollectionView collectionView;

	public AnthologyItemClickListener(AnthologyCollectionView anthologyCollectionView, Anthology anthology) {
		this.collectionView = anthologyCollectionView;
		this.anthology = anthology;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		// A position outside the id list yields -1, and the click then does nothing.
		int tmpId = CollectionUtils.getOrDefault(anthology.getPoetryIds(), position, -1);
		if (tmpId != -1) {
			ShareLogger.getInstance().logKeypointClick(tmpId, "Home", "poetryCard");
			PoetryDetailOriginActivity_
					.builder(collectionView.getContext())
					.withArticleId(tmpId).
					start();
		}
	}
}
