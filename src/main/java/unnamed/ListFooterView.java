/*
 * Footer row for a list, with no child fields to bind; once views are ready it sets the
 * poetry_bg_001 background directly, without the theme plugin.
 */
package unnamed;

import android.content.Context;

import com.zensazo.android.common.layout.aa.AaLinearLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(resName = "poetry_view_list_footer")
public class ListFooterView extends AaLinearLayout {

    public ListFooterView(Context context) {
        super(context);
    }

    @Override
    @AfterViews
    protected final void onViewsReady() {
        super.onViewsReady();

        setBackgroundResource(ThemeColorRes.poetry_bg_001);
    }
}
