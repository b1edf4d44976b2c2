/*
 * Prepares the article list page. Before creation it reads the "title" string and the
 * Parceler-wrapped "articleIds" list from the intent. After each setContentView it looks up the
 * title bar, list and tip views, then runs initViews. A static builder returns the launcher used
 * to start it.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.ui.PoetryEmptyTipView;
import com.zensazo.android.common.poetry.ui.PoetryFailedTipView;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

import unnamed.ArticleListActivityBuilder;
import unnamed.IdsResources;

public final class PoetryListActivity_ extends PoetryListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras come first because initViews, which runs from the view callback, reads title and
        // articleIds.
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

    public static ArticleListActivityBuilder builder(Context context) {
        return new ArticleListActivityBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        titleBar = ((BackBar) hasViews.internalFindViewById(IdsResources.title_bar));
        listView = ((ListView) hasViews.internalFindViewById(IdsResources.list_view));
        emptyTipView = ((PoetryEmptyTipView) hasViews.internalFindViewById(IdsResources.empty_tip));
        failedTipView = ((PoetryFailedTipView) hasViews.internalFindViewById(IdsResources.failed_tip));
        // initViews runs only after all four views are assigned, since it uses titleBar and
        // listView. Each further setContentView call runs it again, adding another footer and a
        // new adapter.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
            if (extras_.containsKey("articleIds")) {
                // Parcels.unwrap restores the id list from its Parcelable wrapper; a missing key
                // leaves articleIds unchanged.
                articleIds = ((List<Integer> ) Parcels.unwrap(extras_.getParcelable("articleIds")));
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields are refreshed here; the list is not reloaded.
        injectExtras_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a view of another class fails with
        // ClassCastException at the assignment.
        return (T) findViewById(id);
    }
}
