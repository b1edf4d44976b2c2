/*
 * Opens the poem detail screen for the owner view's poetryId, read at click time, so the id must
 * be set before a tap.
 */
package unnamed;

import android.view.View;

import com.zensazo.android.common.poetry.activity.PoetryDetailOriginActivity_;

final class PoetryOpenListener implements View.OnClickListener {

    final WorkPoetryView owner;

    PoetryOpenListener(WorkPoetryView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PoetryDetailOriginActivity_.builder(owner.getContext()).withArticleId(owner.poetryId).start();
    }
}
