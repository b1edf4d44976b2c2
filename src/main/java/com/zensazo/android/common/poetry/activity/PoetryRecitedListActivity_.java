/*
 * Subclass of PoetryRecitedListActivity that fills its annotated fields: before the parent's
 * onCreate runs it copies the "title" and "articleIds" intent extras into fields, and whenever a
 * content view is set it looks up the four views and then calls initViews. During onCreate its own
 * notifier is installed, so the parent's setContentView calls reach onViewChanged. The previous
 * notifier is put back afterwards.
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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

import unnamed.IdsResources;
import unnamed.PoetryRecitedListIntentBuilder;

public final class PoetryRecitedListActivity_
        extends PoetryRecitedListActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier for the whole of super.onCreate and keeps the old one,
        // so the restore at the end of the method can put it back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so any setup the parent does there already sees
        // title and articleIds.
        refreshAdapter();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Triggers onViewChanged, which binds the view fields; each setContentView overload does
        // the same.
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static PoetryRecitedListIntentBuilder createIntentBuilder(Context context) {
        return new PoetryRecitedListIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, so a field can be null
        // here.
        titleBar = ((BackBar) hasViews.internalFindViewById(IdsResources.title_bar));
        listView = ((ListView) hasViews.internalFindViewById(IdsResources.list_view));
        emptyTipView = ((PoetryEmptyTipView) hasViews.internalFindViewById(IdsResources.empty_tip));
        failedTipView = ((PoetryFailedTipView) hasViews.internalFindViewById(IdsResources.failed_tip));
        // initViews runs only after all four view fields are assigned.
        initViews();
    }

    /**
     * Only keys present in the extras are copied; if there are no extras, or a key is absent, the
     * field keeps its current value.
     */
    private void refreshAdapter() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("title")) {
                this.title = extras.getString("title");
            }
            if (extras.containsKey("articleIds")) {
                this.articleIds = Parcels.unwrap(extras.getParcelable("articleIds"));
            }
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        // Re-reads the extras so a replacement intent updates title and articleIds; keys missing
        // from the new intent leave the old values in place.
        super.setIntent(intent);
        refreshAdapter();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) findViewById(id);
    }
}
