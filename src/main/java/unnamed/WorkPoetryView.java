/*
 * Shows a poem's title and lines, and opens the poem's detail page when tapped, using the public
 * poetryId field at click time.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkLinearLayout;

import java.util.List;

public final class WorkPoetryView extends YtkLinearLayout {

    @BindView(resId = R.id.poetry_container)
    private LinearLayout poetryContainer;
    @BindView(resId = R.id.title)
    public TextView title;

    public int poetryId;
    

    public WorkPoetryView(Context context) {
        super(context);
    }

    @Override
    final protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.community_view_work_poetry_content, this);
        // Binds poetryContainer and title from the inflated layout; setLines depends on
        // poetryContainer.
        ViewInjector.injectView(this, this);

        setOnClickListener(new PoetryOpenListener(this));
    }

    public final void setLines(List<String> poem) {
        // 诗歌内容
        for (String line : poem) {
            TextView lineView = new TextView(getContext());
            lineView.setText(line);
            lineView.setTextColor(getResources().getColor(R.color.text_007));
            lineView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            this.poetryContainer.addView(lineView);
        }
    }
}
