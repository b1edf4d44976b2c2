/*
 * Lists comments for a CommentListFragment. It builds each row as a CommentItemView and fills it
 * with the comment at its position.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zebripoetry.community.data.Comment;
import com.vallenix.android.zpoetry.R;

/**
 * Comments of the detail page; rows hand deletions to the fragment's deleteDelegate.
 */
public final class CommentAdapter extends DividedListAdapter<Comment> {
    final CommentListFragment fragment;

    public CommentAdapter(CommentListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final int getItemViewId() {
        return R.id.community_adapter_comment;
    }

    @Override
    public final View inflateItem(LayoutInflater inflater, ViewGroup parent) {
        return new CommentItemView(context);
    }

    @Override
    public final void bindItem(int position, @NonNull View view) {
        Comment comment = getItem(position);
        // A null item leaves the row showing whatever it was last bound to.
        if (comment != null) {
            CommentItemView itemView = (CommentItemView) view;
            // The delegate is read from the fragment on every bind, so a reused row always reports
            // to the fragment's current deleteDelegate, which may be null.
            itemView.setDeleteDelegate(fragment.deleteDelegate);
            itemView.setComment(comment);
        }
    }
}
