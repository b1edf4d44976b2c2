/*
 * Creates a ListFooterView in code. create calls onFinishInflate, which inflates the footer layout
 * once and fires the notifier. onViewChanged has no fields to fill and goes straight to
 * onViewsReady, which sets the background.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListFooterViewImpl
        extends ListFooterView
        implements HasViews, OnViewChangedListener {
    private boolean viewsInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private ListFooterViewImpl(final Context context) {
        super(context);
        // The brief notifier swap makes this view listen on its own notifier and leaves the
        // previously current one in place afterwards.
        OnViewChangedNotifier masterViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(masterViewChangedNotifier);
    }

    @Override()
    public final void onFinishInflate() {
        if (!viewsInflated) {
            viewsInflated = true;
            inflate(getContext(), LayoutIds.poetry_view_list_footer, this);
            // Triggers onViewChanged on this view, which is the listener registered in the
            // constructor.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Creates the view and inflates its layout; use this instead of the constructor.
     */
    public static ListFooterView create(final Context context) {
        ListFooterViewImpl view = new ListFooterViewImpl(context);
        view.onFinishInflate();
        return view;
    }

    @Override()
    public final void onViewChanged(final HasViews aaPlaceHolder) {
        this.onViewsReady();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the requested view type.
        return (T) findViewById(id);
    }
}
