/*
 * Renders one Feed as a row in a list or as the header of a detail page. initView inflates the
 * layout, injects the views and attaches click listeners that read the feed and delegate fields.
 * Those fields stay null until bindFeed and setDelegate are called. bindFeed fills every view from
 * the feed and chooses the variant: whether the poem shows, whether counts show and the row opens
 * the detail page, and whether the menu shows. Playback is not handled here. The recite view calls
 * the playback object, which passes the request to ItemDelegate, and the delegate later calls
 * showStopped or showPlayComplete back.
 */
package com.vallenix.android.zebripoetry.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.community.data.CalligraphyWork;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.data.PaintingWork;
import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zebripoetry.community.data.Work;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.asyncimage.AsyncImageView;
import com.zensazo.android.common.asyncimage.AsyncRoundImageView;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.layout.YtkLinearLayout;
import com.zensazo.android.common.poetry.data.Article;

import java.util.Collections;

import unnamed.ApeEnvironment;
import unnamed.AudioPlayback;
import unnamed.BindView;
import unnamed.CommunityUtils;
import unnamed.EventTracker;
import unnamed.ItemDelegate;
import unnamed.Navigator;
import unnamed.PoetryRepository;
import unnamed.ViewInjector;
import unnamed.ViewUtils;
import unnamed.WorkPoetryView;

/**
 * One work in a feed list or the detail header: author, time, description, the recitation or the
 * image, the poem, and like / comment counts. Playback goes through the delegate.
 */
public class CommunityWorkAdapterItem extends YtkLinearLayout {
    /**
     * These fields are filled by ViewInjector.injectView in initView, using the resource ids, and
     * are null before that call.
     */
    @BindView(resId = R.id.avatar)
    AsyncRoundImageView avatarView;
    @BindView(resId = R.id.name)
    TextView nameView;
    @BindView(resId = R.id.time)
    TextView timeView;
    @BindView(resId = R.id.menu)
    View menuView;
    @BindView(resId = R.id.desc)
    TextView descView;
    @BindView(resId = R.id.recite_result)
    CommunityWorkReciteResultView reciteResult;
    @BindView(resId = R.id.image)
    AsyncImageView imageView;
    @BindView(resId = R.id.poetry_holder)
    ViewGroup poetryHolder;
    @BindView(resId = R.id.count_container)
    View countContainer;
    @BindView(resId = R.id.like_container)
    View likeContainer;
    @BindView(resId = R.id.like_icon)
    ImageView likeIcon;
    @BindView(resId = R.id.like_count)
    TextView likeCountView;
    @BindView(resId = R.id.comment_count)
    TextView commentCountView;

    /**
     * Null until the first bindFeed, so each listener checks it before use.
     */
    Feed feed;
    /**
     * Optional. Without it, play requests, menu taps and click logging are skipped.
     */
    ItemDelegate delegate;
    /**
     * Only list rows open the detail page; the detail header (counts hidden) does not.
     */
    boolean openDetail;

    /**
     * The recite view asks stop() to start playing and release() to stop (see its play button).
     */
    private AudioPlayback playback = new AudioPlayback() {
        // Logs the play tap and asks the delegate to play this item. The delegate can then read
        // the URL through getAudioUrl.
        @Override
        public void stop() {
            if (delegate != null) {
                EventTracker.getInstance().logClick(delegate.getPageName(), "playButton");
                delegate.onStartPlay(CommunityWorkAdapterItem.this);
            }
        }

        // Tells the delegate to stop whatever it is playing.
        @Override
        public void release() {
            if (delegate != null) {
                delegate.onStopPlay();
            }
        }

        // Returns the URL the delegate reports as playing, or null without a delegate.
        @Override
        public String getTag() {
            return delegate != null ? delegate.getPlayingAudioUrl() : null;
        }
    };

    public CommunityWorkAdapterItem(Context context) {
        super(context);
    }

    public CommunityWorkAdapterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Final so subclasses cannot change the setup order: inflate, then inject, then configure. The
     * listeners below use the injected views.
     */
    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.community_adapter_work, this);
        ViewInjector.injectView(this, this);
        setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils.dpToPx(15);
        setPadding(padding, padding, padding, padding);

        // One listener serves both avatar and name. It opens the profile only when a bound feed
        // has one.
        OnClickListener profileListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed != null && feed.getProfile() != null) {
                    CommunityUtils.openProfile(getContext(), feed.getProfile());
                }
            }
        };
        avatarView.setOnClickListener(profileListener);
        nameView.setOnClickListener(profileListener);
        // Passes the bound feed to the delegate's onFeedChanged. Nothing happens without both a
        // feed and a delegate.
        menuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed != null && delegate != null) {
                    delegate.onFeedChanged(feed);
                }
            }
        });
        // Logs only when a delegate exists, but toggles the like either way. It casts the context
        // to YtkActivity, so the item must live in such an activity.
        likeContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed != null) {
                    if (delegate != null) {
                        EventTracker.getInstance().logClick(delegate.getPageName(), "likeButton");
                    }
                    CommunityUtils.toggleLike((YtkActivity) getContext(), feed);
                    // Re-renders at once from the feed's liked flag and like count as toggleLike
                    // left them.
                    renderCounts();
                }
            }
        });
        // The whole row opens the detail page only for list rows (openDetail) whose feed has been
        // posted.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed != null && openDetail && !feed.isUnposted()) {
                    Navigator.openWorkDetail(getContext(), feed);
                }
            }
        });
    }

    public void setDelegate(ItemDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Can be called again on the same item to rebind. Every view is reset from the new feed,
     * except avatar and name, which are set only when a profile is present.
     */
    public final void bindFeed(Feed feed, boolean showPoem, boolean showCounts, boolean hideMenu) {
        this.feed = feed;
        // Rows that show counts also open the detail page; the detail header passes false for
        // both.
        this.openDetail = showCounts;
        // set here, not in initView: the field initializers run after the super constructor's initView
        reciteResult.setDelegate(playback);
        if (feed.getProfile() != null) {
            avatarView.loadImage(ApeEnvironment.getGalleryImageUrl(feed.getProfile().getAvatarId()),
                    R.drawable.ape_icon_default_avatar);
            nameView.setText(feed.getProfile().getName());
        }
        timeView.setText(CommunityUtils.formatRelativeTime(feed.getCreatedTime()));
        menuView.setVisibility(hideMenu ? View.GONE : View.VISIBLE);
        descView.setText(feed.getDescription());
        // Hidden when the description is null or empty, so an empty text view takes no space.
        descView.setVisibility(feed.getDescription() == null || feed.getDescription().length() == 0
                ? View.GONE : View.VISIBLE);

        // A recitation shows the recite view and hides the image. Any other work shows the image
        // view instead. Only painting and calligraphy works start an image load; for other types
        // the image view is shown with no new load.
        Work work = feed.getWork();
        if (work instanceof RecitationWork) {
            reciteResult.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            reciteResult.bind((RecitationWork) work, feed.getProfile());
        } else {
            reciteResult.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (work instanceof PaintingWork) {
                imageView.loadRemoteImage(((PaintingWork) work).getImageUrl());
            } else if (work instanceof CalligraphyWork) {
                imageView.loadRemoteImage(((CalligraphyWork) work).getImageUrl());
            }
        }

        // Cleared on every bind, so the holder keeps at most one poem view.
        poetryHolder.removeAllViews();
        // showPoem false skips the repository lookup and hides the holder. So does a poem the
        // repository cannot find, which returns null.
        Article article = showPoem ? PoetryRepository.getInstance().getArticle(feed.getPoetryId()) : null;
        if (article != null) {
            // A fresh view each time, since WorkPoetryView only appends lines.
            WorkPoetryView poetryView = new WorkPoetryView(getContext());
            poetryView.poetryId = feed.getPoetryId();
            // The title is wrapped in Chinese book-title marks, e.g. 静夜思 becomes 《静夜思》.
            poetryView.title.setText("《" + article.getTitle() + "》");
            // Only the poem's digest content is shown, as a single line.
            poetryView.setLines(Collections.singletonList(article.getDigestContent()));
            poetryHolder.addView(poetryView);
        }
        poetryHolder.setVisibility(article != null ? View.VISIBLE : View.GONE);

        // Counts are shown only when asked for and only for a posted feed.
        countContainer.setVisibility(showCounts && !feed.isUnposted() ? View.VISIBLE : View.GONE);
        renderCounts();
    }

    /**
     * List-row variant: no poem, counts shown, opens the detail page, menu hidden.
     */
    public final void bindWithoutPoem(Feed feed) {
        bindFeed(feed, false, true, true);
    }

    /**
     * Detail-header variant: poem shown, counts hidden, no detail navigation, menu hidden.
     */
    public final void bindHideCounts(Feed feed) {
        bindFeed(feed, true, false, true);
    }

    /**
     * Requires a bound feed. It is called from bindFeed and after each like toggle.
     */
    final void renderCounts() {
        likeIcon.setImageResource(feed.isLiked() ? R.drawable.community_icon_liked : R.drawable.community_icon_like);
        likeCountView.setText(String.valueOf(feed.getLikeCount()));
        // The comment label is "评论" followed by a space and the count, e.g. "评论 12".
        commentCountView.setText("评论 " + feed.getCommentCount());
    }

    /**
     * Null for an image work.
     */
    public String getAudioUrl() {
        // Also null before any bind. Image works are covered in the existing comment.
        return feed != null && feed.getWork() instanceof RecitationWork
                ? ((RecitationWork) feed.getWork()).getAudioUrl() : null;
    }

    /**
     * Shows the item as stopped: another item took over the player, or the page went away.
     */
    public final void showStopped() {
        // Clears the recite view's playing flag and redraws its play button. showPlayComplete
        // below does exactly the same.
        reciteResult.playing = false;
        reciteResult.renderPlayButton();
    }

    /**
     * Shows the item as stopped after its audio played to the end.
     */
    public final void showPlayComplete() {
        // Same steps as showStopped; it is kept as a separate entry point for the end-of-audio
        // case.
        reciteResult.playing = false;
        reciteResult.renderPlayButton();
    }
}
