/*
 * Opens the poetry list screen for one anthology when its title area is clicked, passing the
 * anthology's name as the screen title and its poetry ids as the articles to list.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.zebripoetry.practice.data.Anthology;
import com.zensazo.android.common.poetry.activity.PoetryListActivity_;

public final class AnthologyClickListener implements View.OnClickListener {
	final Anthology anthology;
	final AnthologyCollectionView collectionView;

	public AnthologyClickListener(AnthologyCollectionView anthologyCollectionView, Anthology anthology) {
		this.collectionView = anthologyCollectionView;
		this.anthology = anthology;
	}

	@Override
	public final void onClick(View v) {
		// The held collection view only supplies the context used to start the activity.
		PoetryListActivity_.builder(collectionView.getContext())
				.withTitle(anthology.getName())
				.withArticleIds(anthology.getPoetryIds())
				.start();
	}
}
