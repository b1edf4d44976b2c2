/*
 * Builds an ArticleDigestView in code. create calls the private constructor, then calls
 * onFinishInflate itself, because no layout inflater calls it for a view made with new. That call
 * inflates the digest layout at most once, guarded by viewsInflated, and fires the notifier. Its
 * onViewChanged fills the seven child fields and only then runs onViewsReady to attach the click
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleDigestViewImpl
        extends ArticleDigestView
        implements HasViews, OnViewChangedListener {
    private boolean viewsInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private ArticleDigestViewImpl(final Context context) {
        super(context);
        // While this view's notifier is current, the static register call attaches the listener to
        // it; the previous notifier is restored right after.
        OnViewChangedNotifier masterViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(masterViewChangedNotifier);
    }

    @Override()
    public final void onFinishInflate() {
        if (!viewsInflated) {
            viewsInflated = true;
            // The layout's children are added to this view itself, where the lookups in
            // onViewChanged find them.
            inflate(getContext(), LayoutIds.poetry_adapter_article_digest, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Creates the view and inflates its layout; use this instead of the constructor.
     */
    public static ArticleDigestView create(final Context context) {
        ArticleDigestViewImpl view = new ArticleDigestViewImpl(context);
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
        this.onViewsReady();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a mismatched view type fails at the call site with
        // ClassCastException.
        return (T) findViewById(id);
    }
}
