package com.vallenix.android.zebripoetry.community.activity;

import android.os.Bundle;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.ui.pager.YtkViewPager;

import unnamed.BindView;
import unnamed.CommunityGuidePagerAdapter;
import unnamed.GuideListener;

/**
 * Shows the community guide pages in a pager and closes itself when the image of the page at index
 * 2 is tapped.
 */
public class CommunityGuideActivity extends BaseActivity {
    @BindView(resId = R.id.pager)
    private YtkViewPager viewPager;

    private int type;

    // closes the guide when the image of the page at index 2 is tapped
    private GuideListener finishListener = new GuideListener() {
        @Override
        public void onGuideClick(int position) {
            if (position == 2) {
                finish();
            }
        }
    };

    /**
     * Picks a drawable by name from a 0-based page index; type 2 selects the painting set, any
     * other type the calligraphy set. Index 0 gives "community_tip_painting_1". An unknown name
     * makes getIdentifier return 0.
     */
    public static int getGuideImageId(CommunityGuideActivity activity, int index) {
        String idPrefix = activity.type == 2
                ? "community_tip_painting_" : "community_tip_calligraph_";
        return activity.getResources().getIdentifier(idPrefix + String.valueOf(index + 1),
                "drawable", activity.getPackageName());
    }

    public static GuideListener getFinishListener(CommunityGuideActivity activity) {
        return activity.finishListener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Defaults to 2, the painting images. It is read before the adapter is attached, so
        // lookups see it.
        type = getIntent().getIntExtra("type", 2);
        viewPager.setAdapter(new CommunityGuidePagerAdapter(this));
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.community_activity_guide;
    }
}
