/*
 * Creates a SearchHistoryItemView in code. create runs onFinishInflate directly, which inflates
 * the history row layout once and notifies this view; onViewChanged then binds queryView and calls
 * onViewsReady.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchHistoryItemViewImpl
        extends SearchHistoryItemView
        implements HasViews, OnViewChangedListener {
    private boolean viewsInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private SearchHistoryItemViewImpl(final Context context) {
        super(context);
        // The static registration targets whichever notifier is current, so this view's own
        // notifier is swapped in briefly and the previous one restored.
        OnViewChangedNotifier masterViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(masterViewChangedNotifier);
    }

    @Override()
    public final void onFinishInflate() {
        // create has already inflated the layout, so a later framework call skips straight to
        // super.
        if (!viewsInflated) {
            viewsInflated = true;
            inflate(getContext(), LayoutIds.poetry_adapter_article_search_history, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Creates the view and inflates its layout; use this instead of the constructor.
     */
    public static SearchHistoryItemView create(final Context context) {
        SearchHistoryItemViewImpl view = new SearchHistoryItemViewImpl(context);
        view.onFinishInflate();
        return view;
    }

    @Override()
    public final void onViewChanged(final HasViews aaPlaceHolder) {
        // Must come before onViewsReady so the field is set when the setup code runs.
        this.queryView = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.query_content);
        this.onViewsReady();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast.
        return (T) findViewById(id);
    }
}
