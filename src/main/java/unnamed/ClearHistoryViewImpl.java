/*
 * Creates a ClearHistoryView in code and inflates its layout. create runs onFinishInflate itself,
 * which inflates once and then notifies this view, so onViewChanged can bind clearButton before
 * onViewsReady attaches the tap listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClearHistoryViewImpl
        extends ClearHistoryView
        implements HasViews, OnViewChangedListener {
    private boolean viewsInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private ClearHistoryViewImpl(final Context context) {
        super(context);
        // Registration goes to the current static notifier, so this view's own notifier is
        // installed for the call and the earlier one is put back afterwards.
        OnViewChangedNotifier masterViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(masterViewChangedNotifier);
    }

    @Override()
    public final void onFinishInflate() {
        // The flag stops a second inflation if the framework calls onFinishInflate again after
        // create already has.
        if (!viewsInflated) {
            viewsInflated = true;
            inflate(getContext(), LayoutIds.poetry_view_search_clear_history, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Creates the view and inflates its layout; use this instead of the constructor.
     */
    public static ClearHistoryView create(final Context context) {
        ClearHistoryViewImpl view = new ClearHistoryViewImpl(context);
        view.onFinishInflate();
        return view;
    }

    @Override()
    public final void onViewChanged(final HasViews aaPlaceHolder) {
        this.clearButton = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.clear_button);
        this.onViewsReady();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's expected type must match the view.
        return (T) findViewById(id);
    }
}
