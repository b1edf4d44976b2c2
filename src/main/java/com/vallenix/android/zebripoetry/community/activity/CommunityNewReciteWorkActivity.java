/*
 * Publishes a recitation result to the community feed. onCreate reads the poem id and a
 * JSON-encoded RecitationWork from the intent. It finishes if the id is -1 or the work parses to
 * null; otherwise it builds a profile of the current user and binds both to a disabled
 * reciteResult preview. The publish button posts a Feed with that profile, the poem, the work and
 * the description, capped at 140 characters.
 */
package com.vallenix.android.zebripoetry.community.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkReciteResultView;
import com.vallenix.android.zebripoetry.data.Profile;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.navibar.BackAndTextBar;

import unnamed.ApiCallback;
import unnamed.BindView;
import unnamed.CommunityUtils;
import unnamed.JsonUtils;
import unnamed.MessageFragmentBase;
import unnamed.SpannableUtils;
import unnamed.UserManager;

public class CommunityNewReciteWorkActivity extends BaseActivity {
    private static final String logTag = CommunityWorkDetailActivity.class.getSimpleName();

    /**
     * The keys are prefixed with logTag, which is the simple name of CommunityWorkDetailActivity,
     * giving for example "CommunityWorkDetailActivity.poetry.id"; senders must use these
     * constants.
     */
    public static final String POETRY_ID_EXTRA = logTag + ".poetry.id";
    public static final String WORK_EXTRA = logTag + ".work";

    @BindView(resId = R.id.title_bar)
    private BackAndTextBar titleBar;

    @BindView(resId = R.id.desc)
    EditText desc;

    @BindView(resId = R.id.recite_result)
    private CommunityWorkReciteResultView reciteResult;


    int poetryId;
    Profile profile;
    RecitationWork work;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        poetryId = getIntent().getIntExtra(POETRY_ID_EXTRA, -1);
        work = JsonUtils.fromJson(getIntent().getStringExtra(WORK_EXTRA), RecitationWork.class);
        if (poetryId == -1 || work == null) {
            finish();
            return;
        }

        titleBar.setTitle("发布到社区");
        titleBar.setRightText(SpannableUtils.buildSpannable(this, "发布", R.color.text_001));
        // The handler reads profile, which is only assigned further down; this works because
        // clicks arrive after onCreate returns.
        titleBar.setDelegate(new MessageFragmentBase() {
            @Override
            public void onRightClick() {
                Feed feed = new Feed();
                feed.setProfile(profile);
                feed.setPoetryId(poetryId);
                feed.setWork(work);
                feed.setDescription(desc.getText().toString());

                // The callback overrides nothing, so the result is left to ApiCallback's defaults.
                CommunityUtils.postFeed(CommunityNewReciteWorkActivity.this,
                        feed, new ApiCallback<Void>() {});
            }
        });
        desc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});

        profile = new Profile();
        profile.setUserId(UserManager.getInstance().getUserId());
        profile.setAvatarId(UserManager.getInstance().getAvatarId());
        profile.setName(UserManager.getInstance().getName());

        // The preview shows the work under the current user's name and avatar.
        reciteResult.bind(work, profile);
        reciteResult.setEnabled(false);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.community_activity_new_recite_work;
    }
}
