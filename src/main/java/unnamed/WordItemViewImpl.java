package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Built through create(), which inflates the word item layout and binds all four views before
 * returning.
 */
public final class WordItemViewImpl
        extends WordItemView
        implements HasViews, OnViewChangedListener {
    private boolean viewsInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private WordItemViewImpl(final Context context) {
        super(context);
        // Routes the registration to this view's notifier, then restores the previous one.
        OnViewChangedNotifier masterViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(masterViewChangedNotifier);
    }

    @Override()
    public final void onFinishInflate() {
        // The flag limits inflation to the first call.
        if (!viewsInflated) {
            viewsInflated = true;
            inflate(getContext(), LayoutIds7.poetry_view_word_item, this);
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
        // Fields are set before onViewsReady, so the public views are ready when create() returns.
        this.pinyinView = (TextView) aaPlaceHolder.findViewById(ViewIds.pinyin);
        this.wordContainer = (LinearLayout) aaPlaceHolder.findViewById(ViewIds.word_container);
        this.wordView = (TextView) aaPlaceHolder.findViewById(ViewIds.word);
        this.rightSymbolView = (TextView) aaPlaceHolder.findViewById(ViewIds.right_symbol);
        this.onViewsReady();
    }
}
