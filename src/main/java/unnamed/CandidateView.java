/*
 * Shows one selectable candidate option for a blank as an inflated layout around a TextView.
 * Tapping the text dispatches a "candidate.blank.selected" event carrying the question, blank and
 * option indices as they stand at tap time, so later setter calls change what is sent. applyTheme
 * picks the text color from the selection and wrong state, and the background from the input flag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zensazo.android.common.layout.YtkLinearLayout;

public final class CandidateView extends YtkLinearLayout implements ClozeBlank
{
    @BindView(resName = "text")
    private TextView textView;

    private Bounds bound;
    /** 题目的索引 */
    int questionIndex;
    /** 填空的索引 */
    int blankIndex;
    /** 选项的索引 */
    int subIndex;

    private int wrongState = 3;
    private boolean isSelected;
    /** 候选项是否为输入项 */
    private boolean isInput;

    public CandidateView(Context context)
    {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs)
    {
        super.initView(context, inflater, attrs);

        inflater.inflate(LayoutRes.ytkubb_view_candidate, this);
        ViewInjector.injectView(this, this);
        final CandidateView self = this;
        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle params = new Bundle();
                // The "index" key matches the key that ClozeBlankView and FillBlankView use in
                // their events.
                params.putInt("index", questionIndex);
                params.putInt("blank.index", self.blankIndex);
                params.putInt("sub.index", self.subIndex);
                BridgeHub.getInstance().dispatch("candidate.blank.selected", params);
            }
        });
    }

    @Override
    public void setTextSizePx(float textSize)
    {
        // Size is given in raw pixels, as in the other blanks' setTextSizePx.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public Bounds getBound()
    {
        return bound;
    }

    @Override
    public void setBound(Bounds bound)
    {
        this.bound = bound;
    }

    public String getTextValue()
    {
        String value = textView.getText().toString();
        // An empty label is reported as "?" rather than as an empty string.
        return StringUtils.isEmpty(value) ? "?" : value;
    }

    public void setQuestionIndex(int questionIndex)
    {
        this.questionIndex = questionIndex;
    }

    public int getQuestionIndex()
    {
        return questionIndex;
    }

    public void setBlankIndex(int blankIndex)
    {
        this.blankIndex = blankIndex;
    }

    public int getBlankIndex()
    {
        return blankIndex;
    }

    public void setSubIndex(int subIndex)
    {
        this.subIndex = subIndex;
    }

    public void setShowIndex(boolean showIndex)
    {
    }

    @Override
    public boolean isShowIndex()
    {
        return false;
    }

    public void setDisable(boolean disable)
    {
    }

    @Override
    public void applyTheme()
    {
        super.applyTheme();

        getThemePlugin().applyTextColor(this.textView, getTextColorResId());
        if (isInput)
        {
            getThemePlugin().applyBackground(this, DrawableRes.ytkubb_shape_input);
        }
        else
        {
            getThemePlugin().applyBackground(this, DrawableRes.ytkubb_shape_solution);
        }
    }

    private int getTextColorResId()
    {
        int colorId;
        // Unselected always uses text_000, whatever wrongState holds; a selected option shows the
        // wrong color only when wrongState is 2, so the initial 3 or any other value gives
        // text_002.
        if (!isSelected)
        {
            colorId = ColorRes.ytkubb_text_000;
        }
        else if (wrongState == 2)
        {
            colorId = ColorRes.ytkubb_text_wrong;
        }
        else
        {
            colorId = ColorRes.ytkubb_text_002;
        }
        return colorId;
    }
}
