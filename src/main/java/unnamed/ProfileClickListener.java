/*
 * Opens the profile of the like currently bound to the owner view, so bindLike must run before a
 * click.
 */
package unnamed;

import android.view.View;

final class ProfileClickListener implements View.OnClickListener {

    final WorkLikedView owner;


    ProfileClickListener(WorkLikedView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CommunityUtils.openProfile(owner.getContext(), owner.like.getProfile());
    }
}
