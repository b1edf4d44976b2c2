/*
 * Creates a SearchResultDigestView in code, using the same digest layout as the plain digest row.
 * create runs onFinishInflate itself, which inflates once and fires the notifier. onViewChanged
 * fills all seven inherited child fields and then calls onViewsReady, which ends in
 * ArticleDigestView's listener setup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultDigestViewImpl
        extends SearchResultDigestView
        implements HasViews, OnViewChangedListener {
    private boolean viewsInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private SearchResultDigestViewImpl(final Context context) {
        super(context);
        // While this view's notifier is current, the static register call attaches the listener to
        // it; the old notifier goes back right after.
        OnViewChangedNotifier masterViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(masterViewChangedNotifier);
    }

    @Override()
    public final void onFinishInflate() {
        // Prevents the layout from being inflated twice when the framework also calls this method.
        if (!viewsInflated) {
            viewsInflated = true;
            inflate(getContext(), LayoutIds.poetry_adapter_article_digest, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Creates the view and inflates its layout; use this instead of the constructor.
     */
    public static SearchResultDigestView create(final Context context) {
        SearchResultDigestViewImpl view = new SearchResultDigestViewImpl(context);
        view.onFinishInflate();
        return view;
    }

    @Override()
    public final void onViewChanged(final HasViews aaPlaceHolder) {
        this.titleView = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.title);
        this.dynastyView = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.dynasty);
        this.dividerView = aaPlaceHolder.internalFindViewById(IdsResources.author_divider);
        this.authorNameView = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.name);
        this.contentView = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.content);
        this.reciteButton = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.recite_button);
        this.reciteCountView = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.recite_count);
        // Called last, because the inherited listener setup reads reciteButton.
        this.onViewsReady();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Casts without a check to whatever type the caller expects.
        return (T) findViewById(id);
    }
}
