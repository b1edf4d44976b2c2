/*
 * Fills in SearchFragment's searchHint argument and its view fields as the fragment lifecycle
 * advances. onCreate reads the hint while this instance's notifier is current; onCreateView keeps
 * the root view, inflating the search layout when the parent supplies none. onViewCreated fires
 * the notifier, and onViewChanged binds the eight views by id and calls reload. onDestroyView
 * clears the root and those views again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensazo.android.common.poetry.ui.PoetryEmptyTipView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeneratedSearchFragment extends SearchFragment implements HasViews, OnViewChangedListener
{
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Returns a fresh builder whose create makes an instance of this class carrying the builder's
     * arguments.
     */
    public static SearchFragmentBuilder builder() {
        return new SearchFragmentBuilder();
    }

    /**
     * Lookup used by onViewChanged; returns null when there is no root view.
     */
    public <T extends View> T internalFindViewById(final int n) {
        if (this.rootView == null) {
            return null;
        }
        return (T) this.rootView.findViewById(n);
    }

    public void onCreate(final Bundle bundle) {
        // Swaps this instance's notifier in for the duration of onCreate and restores the
        // displaced one at the end.
        final OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        final Bundle arguments = this.getArguments();
        // Without the key, searchHint stays as it was, so reload sets a null hint.
        if (arguments != null && arguments.containsKey("searchHint")) {
            this.searchHint = arguments.getString("searchHint");
        }
        // searchHint is assigned before the parent's onCreate runs.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    /**
     * Inflates the search layout, unattached, only when the parent's onCreateView returns null.
     */
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(LayoutIds.poetry_fragment_search, viewGroup, false);
        }
        return this.rootView;
    }

    /**
     * Drops every view reference so the destroyed hierarchy is not held by the fragment.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.searchBar = null;
        this.inputBox = null;
        this.editText = null;
        this.clearButton = null;
        this.cancelButton = null;
        this.historyList = null;
        this.resultList = null;
        this.tipView = null;
    }

    /**
     * searchBar and inputBox are kept as plain Views; the rest are cast to their widget types
     * before reload wires listeners to them.
     */
    public void onViewChanged(final HasViews hasViews) {
        this.searchBar = hasViews.internalFindViewById(IdsResources.search_bar);
        this.inputBox = hasViews.internalFindViewById(IdsResources.input_box);
        this.editText = (EditText)hasViews.internalFindViewById(IdsResources.edit_text);
        this.clearButton = (ImageView)hasViews.internalFindViewById(IdsResources.clear_button);
        this.cancelButton = (TextView)hasViews.internalFindViewById(IdsResources.cancel_button);
        this.historyList = (ListView)hasViews.internalFindViewById(IdsResources.search_history);
        this.resultList = (ListView)hasViews.internalFindViewById(IdsResources.search_result);
        this.tipView = (PoetryEmptyTipView)hasViews.internalFindViewById(IdsResources.tip);
        this.reload();
    }

    /**
     * The notifier call made after the parent's onViewCreated is what leads to onViewChanged and
     * reload.
     */
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewChangedNotifier.notifyViewChanged(this);
    }
}
