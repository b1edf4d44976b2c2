/*
 * Once views are ready, centers its content horizontally with fixed side padding and 12 dp bottom
 * padding. setTextColor gives the pinyin, the character and the symbol one color, and
 * measureCharWidth returns a width in pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.layout.aa.AaLinearLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 字条目，拼音+文字+标点
 */
@EViewGroup(resName = "poetry_view_word_item")
public class WordItemView extends AaLinearLayout {

    @ViewById(resName = "pinyin")
    public TextView pinyinView;

    @ViewById(resName = "word_container")
    public LinearLayout wordContainer;

    @ViewById(resName = "word")
    public TextView wordView;

    @ViewById(resName = "right_symbol")
    public TextView rightSymbolView;

    public WordItemView(Context context) {
        super(context);
    }

    @Override
    @AfterViews
    public final void onViewsReady() {
        super.onViewsReady();
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(SizeConstants.horizontalPadding, 0, SizeConstants.horizontalPadding, ViewUtils.dpToPx(12.0F));
    }

    /**
     * Changes text colors only; backgrounds and wordContainer are left as they are.
     */
    public void setTextColor(int color) {
        pinyinView.setTextColor(color);
        wordView.setTextColor(color);
        rightSymbolView.setTextColor(color);
    }

    public static int measureCharWidth() {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0F, AppState.getAppResources().getDisplayMetrics()));
        // Measures the sample string at 9 dp with a new Paint on each call, then adds 2 pixels, so
        // the result depends on display density.
        return (int) paint.measureText("chuang") + 2;
    }
}
