/*
 * Creates a WordItemView in code. create calls onFinishInflate itself, which inflates the word
 * item layout at most once and notifies this view. onViewChanged then fills the pinyin, container,
 * word and symbol fields before onViewsReady applies gravity and padding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WordItemViewImpl
        extends WordItemView
        implements HasViews, OnViewChangedListener {
    private boolean viewsInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private WordItemViewImpl(final Context context) {
        super(context);
        // Listener registration uses the static current notifier, so this view's notifier is made
        // current just for the call and the previous one is restored.
        OnViewChangedNotifier masterViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(masterViewChangedNotifier);
    }

    @Override()
    public final void onFinishInflate() {
        if (!viewsInflated) {
            viewsInflated = true;
            // The layout's children become children of this view, where the lookups in
            // onViewChanged find them.
            inflate(getContext(), LayoutIds.poetry_view_word_item, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Creates the view and inflates its layout; use this instead of the constructor.
     */
    public static WordItemView create(final Context context) {
        WordItemViewImpl view = new WordItemViewImpl(context);
        view.onFinishInflate();
        return view;
    }

    @Override()
    public final void onViewChanged(final HasViews aaPlaceHolder) {
        this.pinyinView = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.pinyin);
        this.wordContainer = (LinearLayout) aaPlaceHolder.internalFindViewById(IdsResources.word_container);
        this.wordView = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.word);
        this.rightSymbolView = (TextView) aaPlaceHolder.internalFindViewById(IdsResources.right_symbol);
        this.onViewsReady();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong expected type throws ClassCastException where the result is
        // used.
        return (T) findViewById(id);
    }
}
