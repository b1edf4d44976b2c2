/*
 * Search screen. Every edit of editText runs onQueryChanged: an empty query shows the history
 * list, and any other query clears the result adapter and asks the presenter to search. The
 * presenter supplies both list adapters and the current keyword, and it must be set before reload,
 * because reload reads its adapters at once. Clicks, scrolls, clearing and searching are each
 * logged through ShareLogger together with that keyword, and showNoResult swaps both lists for a
 * tip view.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensazo.android.common.poetry.ui.PoetryEmptyTipView;
import com.zensazo.android.common.theme.ThemePlugin;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "poetry_fragment_search")
public class SearchFragment extends SimpleContentFragment {

    /**
     * Used as the edit box hint; it is null when the argument was not given.
     */
    @FragmentArg
    String searchHint;

    @ViewById(resName = "search_bar")
    View searchBar;
    @ViewById(resName = "input_box")
    View inputBox;
    @ViewById(resName = "edit_text")
    public EditText editText;
    @ViewById(resName = "clear_button")
    ImageView clearButton;
    @ViewById(resName = "cancel_button")
    TextView cancelButton;

    @ViewById(resName = "search_history")
    public ListView historyList;
    @ViewById(resName = "search_result")
    public ListView resultList;
    @ViewById(resName = "tip")
    public PoetryEmptyTipView tipView;

    /**
     * Footer of the history list that offers to clear the history.
     */
    private ClearHistoryView emptyTipDelegate;

    public HeaderFooterListAdapter historyAdapter;

    public HeaderFooterListAdapter resultAdapter;

    public SearchPresenter presenter;

    /**
     * Shared by both lists: touching either hides the keyboard and the cursor, and returning false
     * lets the list still handle the scroll or click.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            BlankHighlighter.hideKeyboard(SearchFragment.this.getActivity(),
                                          SearchFragment.this.editText);
            SearchFragment.this.editText.setCursorVisible(false);
            return false;
        }
    };

    @Override
    @AfterViews
    protected final void reload() {
        editText.setHint(searchHint);
        // onTextChanged fires on every edit, including the setText("") of the clear button, so
        // clearing goes through the empty-query branch.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SearchFragment.this.onQueryChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Touching the box shows the cursor again; returning false keeps normal focus and cursor
        // handling.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                editText.setCursorVisible(true);
                return false;
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                getLogger().logClick(getKeyword(), "deleteWordsButton");
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity; the log call still runs afterwards.
                getActivity().finish();
                getLogger().logClick(getKeyword(), "closeButton");
            }
        });

        emptyTipDelegate = ClearHistoryViewImpl.create(getActivity());
        emptyTipDelegate.setDelegate(new ClearHistoryDelegate() {
            @Override
            public void onClearHistory() {
                // After clearing, all three views are hidden rather than showing an empty history
                // list.
                presenter.clearHistory();
                hideResults();
                getLogger().logClick(getKeyword(),
                                     "deleteHistoryButton");
            }
        });
        // The footer is added before setAdapter, which older ListView versions require.
        historyList.addFooterView(emptyTipDelegate);
        historyAdapter = presenter.getHistoryAdapter();
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parent.getAdapter() is the list's own adapter, which wraps historyAdapter once a
                // footer is added, so the position indexes the same rows the list shows.
                presenter.onHistoryItemChosen(parent.getAdapter().getItem(position));
                getLogger().logClick(getKeyword(),
                                     "chooseHistoryButton");
            }
        });
        historyList.setOnTouchListener(touchListener);
        historyList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll start is logged; flings and programmatic scrolls are
                // not.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    getLogger().logClick(getKeyword(),
                                         "scrollHistoryButton");
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });

        resultAdapter = presenter.getResultAdapter();
        resultList.setAdapter(resultAdapter);
        resultList.setOnTouchListener(touchListener);
        resultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    getLogger().logClick(getKeyword(),
                                         "scrollSearchResult");
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });

        // Sets the initial empty-query view state before any text is typed.
        onQueryChanged("");

        // The parent's reload runs last, after all listeners and adapters are wired.
        super.reload();
    }

    /**
     * The empty branch uses INVISIBLE for the result list and the tip so they keep their layout
     * space, and GONE for the clear button. The other branch does not change which list is
     * visible.
     */
    private void onQueryChanged(String query) {
        if (query.length() == 0) {
            historyList.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.INVISIBLE);
            tipView.setVisibility(View.INVISIBLE);
            clearButton.setVisibility(View.GONE);
            // Counts rows other than the footer; with only the footer, 1 minus 1 is 0, so even the
            // history list is hidden.
            if (historyList.getCount() - historyList.getFooterViewsCount() == 0) {
                hideResults();
            }
        } else {
            clearButton.setVisibility(View.VISIBLE);
            // Jumps back to the top and empties the old results before the new search fills them.
            resultList.setSelection(0);
            resultAdapter.clear();
            presenter.search(query);
            getLogger().logClick(getKeyword(), "searchButton");
        }
    }

    /**
     * Hides both lists and shows the tip with a fixed no-results message and the empty-tip
     * drawable.
     */
    public final void showNoResult() {
        historyList.setVisibility(View.INVISIBLE);
        resultList.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.VISIBLE);
        tipView.showTip("对不起，斑马君没搜到结果",
                  null,
                  ThemeDrawableRes.poetry_empty_tip);
        getLogger().logClick(getKeyword(), "searchNoResult");
    }

    private void hideResults() {
        historyList.setVisibility(View.INVISIBLE);
        resultList.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies the themed backgrounds, hint and text colours, icons and list selectors; it needs
     * the views to be bound.
     */
    @Override
    public final void applyTheme() {
        super.applyTheme();
        ThemePlugin.getInstance().applyBackgroundWithContext(searchBar, ThemeColorRes.ytkui_bg_window);
        ThemePlugin.getInstance().applyBackground(inputBox, ThemeDrawableRes.poetry_shape_bg_search_bar);
        ThemePlugin.getInstance().applyHintTextColor(editText, ThemeColorRes.poetry_text_003);
        ThemePlugin.getInstance().applyLeftDrawable(editText, ThemeDrawableRes.poetry_search);
        ThemePlugin.getInstance().applyTextColor(editText, ThemeColorRes.poetry_text_001);
        ThemePlugin.getInstance().applyImageResource(clearButton, ThemeDrawableRes.poetry_clear_input);
        ThemePlugin.getInstance().applyTextColor(cancelButton, ThemeColorRes.poetry_text_101);
        ThemePlugin.getInstance().applySelector(historyList, ThemeDrawableRes.ytkui_selector_bg_list_item);
        ThemePlugin.getInstance().applySelector(resultList, ThemeDrawableRes.ytkui_selector_bg_list_item);
        ThemePlugin.getInstance().applyBackgroundWithContext(historyList, ThemeColorRes.poetry_bg_002);
        ThemePlugin.getInstance().applyBackgroundWithContext(resultList, ThemeColorRes.poetry_bg_002);
    }

    /**
     * All logging goes through the shared ShareLogger instance.
     */
    protected static ShareLogger getLogger() {
        return ShareLogger.getInstance();
    }

    /**
     * The presenter holds the current keyword; every log call in this class passes it.
     */
    protected final String getKeyword() {
        return presenter.getKeyword();
    }
}
