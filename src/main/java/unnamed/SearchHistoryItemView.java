/*
 * Row showing one past search query; callers write the text into the public queryView, and
 * applyTheme sets the row background and text color.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.zensazo.android.common.layout.aa.AaLinearLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "poetry_adapter_article_search_history")
public class SearchHistoryItemView extends AaLinearLayout {

    @ViewById(resName = "query_content")
    public TextView queryView;

    public SearchHistoryItemView(Context context) {
        super(context);
    }

    @Override
    @AfterViews
    protected final void onViewsReady() {
        // Nothing beyond the base setup runs here; the row attaches no listeners of its own.
        super.onViewsReady();
    }


    @Override
    public final void applyTheme() {
        super.applyTheme();
        this.getThemePlugin().applyBackgroundWithContext(this, ThemeColorRes.poetry_bg_102);
        this.getThemePlugin().applyTextColor(this.queryView, ThemeColorRes.poetry_text_101);
    }

}
