/*
 * Shows one recitation result: a play button, the score text and a medal picked by score. bind
 * stores the recitation and profile and redraws the view. It shows the playing state when the
 * AudioPlayback passed to setDelegate carries this recitation's audio URL as its tag. Tapping the
 * play button flips the playing state through that player. Tapping anywhere else on the view opens
 * the report screen for the recitation.
 */
package com.vallenix.android.zebripoetry.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zebripoetry.data.Profile;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkLinearLayout;
import com.zensazo.android.common.poetry.activity.PoetryReportActivity_;

import unnamed.AudioPlayback;
import unnamed.BindView;
import unnamed.LogUtils;
import unnamed.ViewInjector;

public class CommunityWorkReciteResultView extends YtkLinearLayout {
    @BindView(resId = R.id.play_button)
    ImageView playButton;

    @BindView(resId = R.id.score)
    TextView scoreText;

    @BindView(resId = R.id.medal)
    ImageView medalImage;

    RecitationWork recitation;

    Profile profile;

    boolean playing;

    AudioPlayback player;

    public CommunityWorkReciteResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommunityWorkReciteResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityWorkReciteResultView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.community_view_work_recite_result, this);
        ViewInjector.injectView(this, this);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until both bind and setDelegate have been called.
                if (recitation == null || player == null) {
                    return;
                }

                if (playing) {
                    player.release();
                    playing = false;
                } else {
                    player.stop();
                    playing = true;
                }
                renderPlayButton();
            }
        });

        // The report screen needs the recitation's report id and the profile's avatar and name, so
        // it opens only after bind has supplied both. Sharing is hidden.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recitation == null || profile == null) {
                    return;
                }
                PoetryReportActivity_.createIntentBuilder(getContext()).setReportId
                        (recitation.getReportId()).setAvatarId(profile.getAvatarId()).setUsername(profile
                        .getName()).setHideShare().start();
            }
        });
    }

    /**
     * Valid only after bind, because recitation is dereferenced without a null check.
     */
    public String getAudioUrl() {
        return recitation.getAudioUrl();
    }

    final void renderPlayButton() {
        Context context = getContext();
        new StringBuilder("renderPlayButton(), isPlaying: ").append(playing);
        LogUtils.buildTag(context);
        if (playing) {
            playButton.setImageResource(R.drawable.poetry_icon_pause_audio);
        } else {
            playButton.setImageResource(R.drawable.poetry_icon_play_audio);
        }
    }

    public final void bind(RecitationWork recitationWork, Profile userProfile) {
        recitation = recitationWork;
        profile = userProfile;

        // The player's tag is compared with this recitation's URL. A recycled view therefore shows
        // the pause icon only for the recitation whose audio the player holds.
        if (player != null && player.getTag() != null && player.getTag().equals(getAudioUrl())) {
            playing = true;
        } else {
            playing = false;
        }
        renderPlayButton();

        // The score fills the %d slot of the label, using String.format's default locale.
        scoreText.setText(String.format("背诵得分：%d分", recitationWork.getScore()));

        int res;
        // Medal thresholds: exactly 100 gives gold, 95 to 99 silver (greater than 94), and any
        // lower score bronze.
        if (recitationWork.getScore() == 100) {
            res = R.drawable.community_icon_gold_medal;
        } else if (recitationWork.getScore() > 94) {
            res = R.drawable.community_icon_silver_medal;
        } else {
            res = R.drawable.community_icon_bronze_medal;
        }

        medalImage.setImageResource(res);
    }

    public void setDelegate(AudioPlayback player) {
        this.player = player;
    }
}
