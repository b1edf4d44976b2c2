/*
 * Binds the recite page's views and builds its starting state. onCreate installs a private
 * notifier, reads the articleId extra and then calls the base onCreate. Each setContentView
 * overload triggers onViewChanged. That method finds the views, loads the article, joins its text,
 * sizes the per-character arrays, creates the renderer and runs resetRecite, in that order.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.ui.ForbiddenTouchScrollView;
import com.zensazo.android.common.poetry.ui.PoetryReciteBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.PoetryRepository;
import unnamed.PinyinHelper;
import unnamed.ColoredTextLayout;
import unnamed.IdsResources;
import unnamed.ReciteActivityBuilder;

public final class PoetryReciteActivity_ extends PoetryReciteActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after the base onCreate, so only views set during this
        // activity's creation notify this listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras must be injected before the base onCreate, because setContentView runs inside it
        // and onViewChanged reads articleId.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static ReciteActivityBuilder intentBuilder(Context context) {
        return new ReciteActivityBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        titleBar = ((BackBar) hasViews.internalFindViewById(IdsResources.title_bar));
        scrollView = ((ForbiddenTouchScrollView) hasViews.internalFindViewById(IdsResources.scroll_view));
        titleText = ((LinearLayout) hasViews.internalFindViewById(IdsResources.title_text));
        authorText = ((TextView) hasViews.internalFindViewById(IdsResources.author_text));
        contentContainer = ((LinearLayout) hasViews.internalFindViewById(IdsResources.content_container));
        reciteBar = ((PoetryReciteBar) hasViews.internalFindViewById(IdsResources.recite_bar));
        getWindow().addFlags(128);

        // The article is looked up by the injected id; everything below depends on it.
        article = PoetryRepository.getInstance().getArticle(articleId);
        isPoetry = Article.isPoetry(article.getType());
        contentLines = article.getContent();
        pinyinLines = article.getContentPinyin();
        reciteBar.setDelegate(reciteListener);
        // fullText is built first because the array lengths below come from it.
        fullText = new StringBuilder();
        for (int i = 0; i < contentLines.size(); i++) {
            fullText.append(contentLines.get(i));
        }

        PinyinHelper.fillLine(titleText, article.getTitle(), article.getTitlePinyin(), 22);
        if (article.getAuthor() != null) {
            authorText.setText(article.getAuthor().getName());
        }
        // One slot per character of fullText, punctuation included.
        charStatus = new int[fullText.length()];
        correctedFlags = new int[fullText.length()];
        hintFlags = new int[fullText.length()];
        textRenderer = new ColoredTextLayout(this,
                fullText,
                isPoetry,
                contentLines,
                pinyinLines,
                contentContainer);
        textRenderer.setColorProvider(styleProvider);

        // Must run after the arrays and textRenderer exist, because resetRecite writes the arrays
        // and calls textRenderer.prepare.
        super.resetRecite();

        // The heights are read after the layout pass; the auto-scroll adds them to the content
        // height.
        contentContainer.post(new Runnable() {
            public void run() {
                titleHeight = titleText.getHeight();
                authorHeight = authorText.getHeight();
            }
        });
    }

    /**
     * articleId is left unchanged when there are no extras or no articleId key.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("articleId")) {
                articleId = extras_.getInt("articleId");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // A new intent updates articleId only; the article and text loaded in onViewChanged are
        // not rebuilt.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
