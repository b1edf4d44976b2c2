/*
 * Subclass that fills the annotated fields of the search activity. onCreate installs its own
 * view-change notifier, reads the extras and runs the base onCreate. Each setContentView variant
 * then fires onViewChanged, which finds or creates the search fragment, attaches the presenter and
 * creates the article holder. createIntentBuilder is how callers build the intent that starts this
 * screen.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ArticleListHolder;
import unnamed.ArticleSearchActivityBuilder;
import unnamed.GeneratedSearchFragment;
import unnamed.IdsResources;
import unnamed.SearchFragment;
import unnamed.SearchFragmentBuilder;
import com.vallenix.android.zpoetry.R;

public final class PoetryArticleSearchActivity_ extends PoetryArticleSearchActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle) {
        // The notifier is swapped in only for the duration of super.onCreate, so listeners
        // registered there attach to this activity; the previous notifier is restored afterwards.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extras are read before super.onCreate, so forSelectArticle is already set while the
        // base code runs.
        readIntentExtras();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static ArticleSearchActivityBuilder createIntentBuilder(Context context) {
        return new ArticleSearchActivityBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // A fragment restored under the tag, for example after the activity is recreated, is
        // reused. Otherwise one is created with the hint and added under the same tag, so the next
        // lookup finds it.
        this.searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag("searchFragment");
        if (this.searchFragment == null) {
            SearchFragmentBuilder builder = GeneratedSearchFragment.builder();
            String searchHint = getString(R.string.poetry_article_search_input_hint);
            builder.args().putString("searchHint", searchHint);
            this.searchFragment = builder.create();
            getSupportFragmentManager().beginTransaction().replace(IdsResources.container, this.searchFragment, "searchFragment").commit();
        }
        // The presenter is reassigned on every view change, so a restored fragment calls back into
        // this instance.
        this.searchFragment.presenter = this.searchCallback;
        // Each view change creates a new holder, and search reads its articles from it.
        this.articleData = new ArticleListHolder();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // When the key is absent, the field keeps its previous value, which is false on a fresh
        // instance.
        if (extras != null && extras.containsKey("forSelectArticle")) {
            this.forSelectArticle = extras.getBoolean("forSelectArticle");
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reading here lets a newly delivered intent update forSelectArticle.
        readIntentExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
