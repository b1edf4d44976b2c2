/*
 * Displays a choice-type blank as a single-line TextView showing the 1-based question number
 * followed by the chosen answer. Tapping it expands any ellipsis, switches to the focused style
 * when isSelectable is false, and dispatches "cloze.blank.selected" with the question index.
 * setBound makes the view visible once a layout box is known and announces the first box through
 * "blank.bound.available". applyTheme chooses between disabled, result and editable looks, and
 * hands the editable case with an answer to applyStyle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zensazo.android.common.theme.ThemePlugin;

public final class ClozeBlankView extends TextView implements ThemeAware, ClozeBlank
{
    public static final int PADDING = ViewUtils.dpToPx(4f);

    private Bounds bound;

    private int status = 3;// 判断选项状态

    /**
     * 题目的索引
     */
    int questionIndex;

    private boolean isDisabled = false;// 是否处于被禁用状态
    boolean isSelectable;// 是否显示作答结果
    private String answerText;// 选项的答案
    boolean isFocusedState = false;

    public ClozeBlankView(Context context)
    {
        super(context);

        setSingleLine();// 禁止换行
        setEllipsize(TextUtils.TruncateAt.END);// 超出部分省略
        setGravity(Gravity.CENTER);// 居中
        setPadding(PADDING, 0, PADDING, 0);// 左右边距

        // 选填空设置监听
        final ClozeBlankView self = this;
        this.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears the ellipsis so the full text can show once tapped; nothing in this
                // listener restores it.
                setEllipsize(null);
                // 判断选项状态
                if (!self.isSelectable)
                {
                    // Only when isSelectable is false does a tap switch on the focused style;
                    // otherwise the tap just dispatches and the result styling stays.
                    self.isFocusedState = true;
                    applyStyle();
                }

                Bundle params = new Bundle();
                params.putInt("index", questionIndex);

                // 将点击的此空信息传递给调用的接口
                BridgeHub.getInstance().dispatch("cloze.blank.selected", params);
            }
        });
    }

    @Override
    public void setTextSizePx(float textSize)
    {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    }

    /**
     * 按是否选中显示选填空的样式
     */
    final void applyStyle()
    {
        // Focused and unfocused styles differ only in the color and background resources; both
        // rebuild the text through applyTextWithIndex.
        if (isFocusedState)
        {
            getThemePlugin().applyTextColor(this, ColorRes.ytkubb_text_input_focused);
            applyTextWithIndex(ColorRes.ytkubb_text_input_focused);

            // 选中某个空
            getThemePlugin().applyBackground((View) this, DrawableRes.ytkubb_shape_input_focused);
        }
        else
        {
            getThemePlugin().applyTextColor(this, ColorRes.ytkubb_text_input);
            applyTextWithIndex(ColorRes.ytkubb_text_input);

            getThemePlugin().applyBackground((View) this, DrawableRes.ytkubb_shape_input);
        }
    }

    public Bounds getBound()
    {
        return bound;
    }

    @Override
    public void setBound(Bounds bound)
    {
        // The event fires only on a null to non-null change, so repeated bounds don't announce
        // again; setting null and then a box again fires it once more. A null bound is stored but
        // leaves visibility unchanged.
        if (this.bound == null && bound != null)
        {
            Bundle params = new Bundle();
            params.putInt("index", questionIndex);
            BridgeHub.getInstance().dispatch("blank.bound.available", params);
        }
        this.bound = bound;
        if (this.bound != null)
        {
            setVisibility(VISIBLE);
        }
    }

    public String getTextValue()
    {
        return answerText;
    }

    private void setTextValue(String value)
    {
        answerText = value;
    }

    /**
     * 显示带有序号的选项内容
     * 
     * @param colorId
     */
    private void applyTextWithIndex(int colorId)
    {
        // questionIndex 9 with answer "apple" gives "10 apple", and createColoredSpan receives
        // colorId and 2, the length of "10"; a blank answer leaves just "10".
        String index = String.valueOf(questionIndex + 1);
        String indexText = index;
        if (!StringUtils.isBlank(answerText))
        {
            indexText = indexText + " " + answerText;
        }
        setText(UbbSpanFactory.createColoredSpan(getContext(), indexText, colorId,
                index.length()));
    }

    public void setQuestionIndex(int questionIndex)
    {
        this.questionIndex = questionIndex;
    }

    @Override
    public int getQuestionIndex()
    {
        return questionIndex;
    }

    public void setShowIndex(boolean showIndex)
    {
    }

    @Override
    public boolean isShowIndex()
    {
        return true;
    }

    public void setDisable(boolean disable)
    {
        this.isDisabled = disable;
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
    }

    public void setBlankIndex(final int blankIndex)
    {
        // ignore
    }

    public int getBlankIndex()
    {
        return 0;
    }

    @Override
    public boolean isThemeEnabled()
    {
        return true;
    }

    @Override
    public void applyTheme()
    {
        // Branch order sets priority: disabled wins over result display, which wins over the
        // editable look.
        if (isDisabled)
        {// 禁用状态 不可点击
            this.setEnabled(false);

            getThemePlugin().applyTextColor(this, ColorRes.ytkubb_text_disable);
            // The view's text color and the color handed to the span differ here: text_disable for
            // the view, text_input for the span.
            applyTextWithIndex(ColorRes.ytkubb_text_input);
            getThemePlugin().applyBackground((View) this, DrawableRes.ytkubb_shape_solution);
        }
        else if (isSelectable)
        {// 显示正确或者错误
            int textColorId;
            int resultFlag = status;
            // status 1 maps to the correct color, 2 to the wrong color, and any other value,
            // including the initial 3, to text_000.
            if (resultFlag == 1)
            {
                textColorId = ColorRes.ytkubb_text_correct;
            }
            else if (resultFlag == 2)
            {
                textColorId = ColorRes.ytkubb_text_wrong;
            }
            else
            {
                textColorId = ColorRes.ytkubb_text_000;
            }

            // This branch does not call setEnabled, so the view keeps whatever enabled state it
            // had.
            getThemePlugin().applyTextColor(this, textColorId);
            applyTextWithIndex(ColorRes.ytkubb_text_input);
            getThemePlugin().applyBackground((View) this, DrawableRes.ytkubb_shape_solution);
        }
        else
        {
            this.setEnabled(true);
            // A blank answer always gets the blank look, even after a tap set the focused state;
            // otherwise applyStyle decides by isFocusedState.
            if (StringUtils.isBlank(answerText))
            {// 填空没有任何内容
                getThemePlugin().applyTextColor(this, ColorRes.ytkubb_text_blank);
                applyTextWithIndex(ColorRes.ytkubb_text_blank);

                // 绘制填空区域
                getThemePlugin().applyBackground((View) this, DrawableRes.ytkubb_shape_blank);
            }
            else
            {// 填空有内容
                applyStyle();
            }
        }
    }

    public ThemePlugin getThemePlugin()
    {
        return ThemePlugin.getInstance();
    }
}
