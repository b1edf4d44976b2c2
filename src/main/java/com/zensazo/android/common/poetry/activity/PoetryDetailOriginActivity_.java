/*
 * Binds the origin-text page. It injects the "articleId" extra before creation and looks up each
 * view once the content view is set, then builds the page from the article. In onViewChanged it
 * creates and binds the audio player, loads the article and wires three controls: the title bar's
 * right button opens the translation page, the scroll listener hides or shows the recite button,
 * and the button starts recitation. It then fills the title, author and body with pinyin and
 * finally hands the body container to the config module. A static builder starts the activity with
 * its extras.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Author;
import com.zensazo.android.common.poetry.ui.ObservableScrollView;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.AnimRes;
import unnamed.AppUtils;
import unnamed.PoetryRepository;
import unnamed.PinyinHelper;
import unnamed.PoetryHelper;
import unnamed.DetailOriginActivityBuilder;
import unnamed.IdsResources;
import unnamed.ShareLogger;
import unnamed.MessageActivityBase;
import unnamed.ModuleManager;
import unnamed.ScrollViewListener;
import unnamed.ThemeDrawableRes;
import unnamed.AudioPlayer;

public final class PoetryDetailOriginActivity_ extends PoetryDetailOriginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners for this activity's views; onViewChanged is registered with it during
     * onCreate, and every setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are injected before super.onCreate because the view callback reads articleId; if
        // the base class sets the layout during onCreate, onViewChanged runs inside that call. The
        // previous notifier is restored afterwards so that objects created later don't register
        // with this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies only after the layout is attached, so findViewById
        // in onViewChanged can see the new views; a second call rebinds the fields and installs
        // the listeners again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DetailOriginActivityBuilder builder(Context context) {
        return new DetailOriginActivityBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        titleBar = ((BackBar) hasViews.internalFindViewById(IdsResources.title_bar));
        scrollView = ((ObservableScrollView) hasViews.internalFindViewById(IdsResources.scroll_view));
        container = ((LinearLayout) hasViews.internalFindViewById(IdsResources.container));
        titleView = ((LinearLayout) hasViews.internalFindViewById(IdsResources.title_view));
        dynasty = ((TextView) hasViews.internalFindViewById(IdsResources.dynasty));
        author = ((TextView) hasViews.internalFindViewById(IdsResources.author));
        reciteImage = ((ImageView) hasViews.internalFindViewById(IdsResources.recite_image));
        emptyContainer = ((LinearLayout) hasViews.internalFindViewById(IdsResources.empty_container));
        emptyImage = ((ImageView) hasViews.internalFindViewById(IdsResources.empty_image));
        emptyText = ((TextView) hasViews.internalFindViewById(IdsResources.empty_text));
        // The player must exist before bindView receives it at the end of this method, and the
        // superclass's onPause and onDestroy rely on this field.
        recitePresenter = new AudioPlayer(this, null);
        recitePresenter.bind();
        article = PoetryRepository.getInstance().getArticle(articleId);
        titleBar.setRightDrawableId(ThemeDrawableRes.poetry_bar_item_translation);
        titleBar.setDelegate(new MessageActivityBase() {


            @Override
            public final void onRightClick() {
                getLogger().logClick("PoetryDetailPage", "translationButton");
                // Passes the whole Article object to the translation page, which receives it as
                // its article extra, whereas recitation below is started by id.
                PoetryDetailTranslationActivity_.builder(PoetryDetailOriginActivity_.this).withArticle(PoetryDetailOriginActivity_.this.article).start();
            }

        }
        );
        scrollView.setScrollViewListener(new ScrollViewListener() {


            @Override
            public final void onScrollChanged(int scrollX, int scrollY) {
                // Hides the button when scrollX - scrollY is positive and shows it when that
                // difference is negative; a difference of zero changes nothing. For example,
                // scrollX 0 and scrollY 40 gives -40, which brings the button back if it was
                // hidden.
                if ((reciteImageVisible) && ((scrollX - scrollY)> 0)) {
                    // The flag is flipped before animating so the next scroll event doesn't start
                    // the same animation again.
                    reciteImageVisible = false;
                    View reciteImage = PoetryDetailOriginActivity_.this.reciteImage;
                    reciteImage.startAnimation(AnimationUtils.loadAnimation(AppUtils.getAppContext(), ((int) AnimRes.view_out_top_down)));
                    reciteImage.setVisibility(View.GONE);
                }
                else if ((!reciteImageVisible)&&((scrollX - scrollY)<0)) {
                    reciteImageVisible = true;
                    final View reciteImage = PoetryDetailOriginActivity_.this.reciteImage;
                    reciteImage.startAnimation(AnimationUtils.loadAnimation(AppUtils.getAppContext(), ((int) AnimRes.view_in_bottom_up)));
                    // bringToFront moves the button to the end of its parent's child order, so it
                    // draws above the scrolled content when it reappears.
                    reciteImage.bringToFront();
                    reciteImage.setVisibility(View.VISIBLE);
                }
            }

        }
        );
        reciteImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public final void onClick(View view) {
                ShareLogger.getInstance().logClick("PoetryDetailPage", "reciteButton");
                PoetryHelper.startRecite(PoetryDetailOriginActivity_.this, articleId);
            }

        }
        );
        PinyinHelper.fillLine(titleView, article.getTitle(), article.getTitlePinyin(), 22);
        Author writer = article.getAuthor();
        // Without an author, the dynasty and author views keep whatever text the layout gives
        // them.
        if (writer!= null) {
            dynasty.setText(writer.getDynasty());
            author.setText(writer.getName());
        }
        // Only the poetry type may split its lines: when exceedsLine reports true for the pinyin,
        // both the sentences and the pinyin are split by their helpers before filling. Other types
        // fill the container with the lists unchanged.
        if (Article.isPoetry(article.getType())) {
            List<String> content = article.getContent();
            List<String> pinyins = article.getContentPinyin();
            if (PinyinHelper.exceedsLine(pinyins)) {
                content = PoetryHelper.splitSentences(content);
                pinyins = PinyinHelper.splitByDot(pinyins);
            }
            PinyinHelper.fillLayout(container, content, pinyins);
        }
        else {
            List<String> content = article.getContent();
            List<String> pinyins = article.getContentPinyin();
            PinyinHelper.fillLayout(container, content, pinyins);
        }
        // Runs last, after the container has its content, and receives the same player that
        // onPause later pauses.
        ModuleManager.getInstance().config.bindView(container, articleId, recitePresenter, "PoetryDetailPage");
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("articleId")) {
                // When the extra is missing, articleId keeps its previous value, which is zero on
                // first creation.
                articleId = extras_.getInt("articleId");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injecting keeps articleId in step with the replaced intent; views that are already
        // bound aren't refreshed by this.
        injectExtras_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a view of another class fails with
        // ClassCastException at the assignment.
        return (T) findViewById(id);
    }
}
