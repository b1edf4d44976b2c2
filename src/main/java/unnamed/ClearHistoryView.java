/*
 * Row for clearing search history: a tap anywhere on it calls the delegate's onClearHistory, and
 * applyTheme sets its background, the button's text color and its left icon.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensazo.android.common.layout.aa.AaLinearLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "poetry_view_search_clear_history")
public class ClearHistoryView extends AaLinearLayout {

    @ViewById(resName = "clear_button")
    TextView clearButton;

    public ClearHistoryView(Context context) {
        super(context);
    }

    @Override
    @AfterViews
    protected final void onViewsReady() {
        super.onViewsReady();
        // The listener has no null check, so setDelegate must run before the row can be tapped.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearHistoryView.this.delegate.onClearHistory();
            }
        });
    }


    @Override
    public final void applyTheme() {
        super.applyTheme();
        this.getThemePlugin().applyBackgroundWithContext(this, ThemeColorRes.poetry_bg_101);
        this.getThemePlugin().applyTextColor(clearButton, ThemeColorRes.poetry_text_009);
        this.getThemePlugin().applyLeftDrawable(clearButton, ThemeDrawableRes.poetry_clear_history);
    }


    public void setDelegate(ClearHistoryDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Read at tap time, so a delegate replaced after setup takes effect on the next tap.
     */
    ClearHistoryDelegate delegate;
}
