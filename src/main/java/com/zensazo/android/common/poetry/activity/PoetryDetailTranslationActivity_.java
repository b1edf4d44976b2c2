/*
 * Completes the translation page. Before creation it unwraps the Parceler-wrapped "article" extra.
 * Once the layout is set, it finds the title bar and fragment container and attaches the touch
 * listener. It then creates an ArticleTranslationFragment, binds its provider and places it in the
 * container. A static builder returns the launcher that the origin page uses.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.data.Article;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

import unnamed.ArticleTranslationFragment;
import unnamed.ArticleTranslationFragmentViews;
import unnamed.DetailTranslationActivityBuilder;
import unnamed.IdsResources;

public final class PoetryDetailTranslationActivity_ extends PoetryDetailTranslationActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The article is unwrapped before super.onCreate so it is already set when any view
        // callback or fragment asks the provider for it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static DetailTranslationActivityBuilder builder(Context context) {
        return new DetailTranslationActivityBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        titleBar = ((BackBar) hasViews.internalFindViewById(IdsResources.title_bar));
        container = ((ViewGroup) hasViews.internalFindViewById(IdsResources.container_single_fragment));
        container.setOnTouchListener(touchListener);
        final ArticleTranslationFragment articleTranslation = ArticleTranslationFragmentViews.builder().create();
        // The provider is set before the transaction, so the fragment has its article source
        // before it is attached.
        super.bindFragment(articleTranslation);
        // replace removes any fragment already in the container, so a repeated setContentView
        // still leaves one fragment. commitAllowingStateLoss lets the commit go through even after
        // state has been saved, at the cost that the transaction may be lost on restore.
        this.getSupportFragmentManager().beginTransaction().replace(IdsResources.container_single_fragment, articleTranslation).commitAllowingStateLoss();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("article")) {
                // Parcels.unwrap turns the Parcelable back into the Article; when the key is
                // absent, article keeps its previous value.
                article = ((Article) Parcels.unwrap(extras_.getParcelable("article")));
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injecting updates the field that the provider reads, but the fragment isn't told to
        // redraw.
        injectExtras_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
