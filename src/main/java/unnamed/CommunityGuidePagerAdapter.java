/*
 * Supplies the three pages of the community guide pager. Each page is a GuideFragment showing the
 * image the activity picks for that position, and all pages share the activity's finish listener.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.vallenix.android.zebripoetry.community.activity.CommunityGuideActivity;

public final class CommunityGuidePagerAdapter extends FragmentManagerPagerAdapter {
    final CommunityGuideActivity activity;

    public CommunityGuidePagerAdapter(CommunityGuideActivity communityGuideActivity) {
        super(communityGuideActivity.getSupportFragmentManager());
        this.activity = communityGuideActivity;
    }

    @Override
    public final Fragment getItem(int i) {
    	CommunityGuideActivity communityGuideActivity = this.activity;
    	int guideImageId = CommunityGuideActivity.getGuideImageId(communityGuideActivity, i);
        CommunityGuideActivity communityGuideActivity2 = this.activity;
        return GuideFragment.newInstance(guideImageId, i, CommunityGuideActivity.getFinishListener(communityGuideActivity2));
    }

	@Override
    public final int getCount() {
        // Fixed at three, so getItem receives positions 0 to 2.
        return 3;
    }
}
