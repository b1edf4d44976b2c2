/*
 * Implements a typed-answer blank: a horizontal layout holding a question-number TextView and an
 * EditText sized to the blank's layout box. Nothing is styled until setBound receives the first
 * non-null box, which also announces "blank.bound.available" and posts applyTheme. requestFocus
 * either opens the field for editing and shows the keyboard or, when the blank is locked or
 * disabled, dispatches "blank.filling.selected" instead. applyTheme and applyEditingTheme resize
 * the EditText through updateLayoutWidth, collapsing it to 1 px wide when it is empty and not
 * being edited.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.layout.YtkLinearLayout;
import com.zensazo.android.common.theme.ThemePlugin;

import java.lang.reflect.Field;

public final class FillBlankView extends YtkLinearLayout implements ClozeBlank
{
    public static final int PADDING = ViewUtils.dpToPx(4f);

    /** 绑定坐标 */
    private Bounds bound;

    /** 题目的索引 */
    private int questionIndex;
    /** 是否展示index */
    private boolean showIndex = false;
    public boolean isAnswered;

    private int status = 3;
    private boolean boundApplied = false;
    private boolean disabled = false;

    private boolean isLocked;

    /** 索引view */
    private TextView indexView;
    /** 输入view */
    EditText editText;
    /**
     * Only ever set to true in this class, so after the first successful focus the blank keeps the
     * editing look in applyTheme even when its text is emptied.
     */
    private boolean focusRequested = false;
    private KeyListener keyListener;


    public FillBlankView(Context context)
    {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs)
    {
        super.initView(context, inflater, attrs);

        inflater.inflate(LayoutRes.ytkubb_view_blank_text, this);
        indexView = (TextView) findViewById(IdRes.ytkubb_text_index);
        {
            indexView.setSingleLine();
            indexView.setGravity(Gravity.CENTER);
            indexView.setPadding(PADDING, 0, 0, 0);
        }

        editText = (EditText) findViewById(IdRes.ytkubb_edit_blank);
        {
            editText.setSingleLine();
            editText.setEllipsize(TextUtils.TruncateAt.END);
            // Removes the EditText's own background so the container's themed background shows
            // through.
            editText.setBackgroundResource(0);
            editText.setGravity(Gravity.TOP
                    | Gravity.CENTER_HORIZONTAL);
            editText.setPadding(0, 0, PADDING * 2, 0);
        }
    }

    @Override
    public void setTextSizePx(float textSize)
    {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        indexView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect)
    {
        if (isFillable())
        {
            if (isFillable())
            {
                focusRequested = true;

                applyEditingTheme();

                // 恢复填空视图
                editText.setEllipsize(null);
                // Reattaches a saved key listener, if one is held, before the field is enabled.
                if (keyListener != null)
                {
                    editText.setKeyListener(keyListener);
                }

                // 获取焦点的时候移动到末尾
                editText.setEnabled(true);
                editText.requestFocus();
                // The cursor move and keyboard request run after the work already queued on
                // editText, once focus has been taken; the cursor goes to the length of the
                // trimmed text.
                editText.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        String text = editText.getText().toString().trim();
                        editText.setSelection(text.length());
                        BlankHighlighter.showSoftInput(getContext(), editText);
                    }
                });
            }
        }
        else
        {
            // A locked or disabled blank doesn't take focus itself; it only reports the tap with
            // its question index.
            Bundle params = new Bundle();
            params.putInt("index", questionIndex);
            BridgeHub.getInstance().dispatch("blank.filling.selected", params);
        }
        // Returns true in both branches, so callers see the request as handled even when the field
        // stays uneditable.
        return true;
    }

    /**
     * 设置编辑主题
     */
    private void applyEditingTheme()
    {
        getThemePlugin().applyTextColor(indexView, ColorRes.ytkubb_text_input);
        getThemePlugin().applyTextColor(editText, ColorRes.ytkubb_text_input);

        final boolean hasText = true;
        // The editing style always uses the full bound width, whatever the field contains.
        updateLayoutWidth(hasText);
        getThemePlugin().applyBackground(this, DrawableRes.ytkubb_shape_input);

        // reflect tricky
        try
        {
            // Sets TextView's private cursor-drawable field by reflection to the theme's cursor
            // shape; any exception, such as NoSuchFieldException when the field is absent, is
            // swallowed and the default cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);

            int cursorResId = ThemeUtils.getDrawableIdForCurrentTheme(getContext(),
                    DrawableRes.ytkubb_shape_text_cursor);
            f.set(editText, cursorResId);
        }
        catch (Exception e)
        {
        }
    }

    private void updateLayoutWidth(boolean hasText)
    {
        // Without a bound there is nothing to size against, so the layout params are left
        // untouched.
        if (bound == null)
        {
            return;
        }
        // Width 1 keeps an empty field collapsed; with text it gets the bound width minus the
        // index column. Example: questionIndex 11 shows "12", with text size 30 px and PADDING 8
        // px: (2 + 1) * 30 / 2 = 45, plus 16 padding, so a 200 px bound leaves (int)(200 - 61) =
        // 139.
        int width = 1;
        if (hasText)
        {
            width = (int) (bound.width);// 宽度
            if (showIndex)
            {
                // 索引
                float indexLength = (String.valueOf(questionIndex + 1).length() + 1)
                        * indexView.getPaint().getTextSize() / 2f;
                int padding = PADDING * 2;
                width -= indexLength + padding;
            }
        }
        /** 修改宽度，光标居中 */
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) (bound.height));
        editText.setLayoutParams(params);
    }

    /**
     * 是否允许输入
     */
    private boolean isFillable()
    {
        return !isLocked && !disabled;
    }

    public Bounds getBound()
    {
        return bound;
    }

    @Override
    public void setBound(final Bounds bound)
    {
        // Fires only on a null to non-null change; a later null followed by a new box fires it
        // again.
        if (this.bound == null && bound != null)
        {
            Bundle params = new Bundle();
            params.putInt("index", questionIndex);
            BridgeHub.getInstance().dispatch("blank.bound.available", params);
        }
        this.bound = bound;
        if (this.bound != null)
        {
            setVisibility(View.VISIBLE);
            // boundApplied gates applyTheme, so theming requested before the first bound does
            // nothing until this point.
            if (!boundApplied)
            {
                boundApplied = true;
            }

            // Posted rather than called directly, so theming runs after the current pass; every
            // non-null setBound queues another applyTheme.
            editText.post(new Runnable()
            {
                @Override
                public void run()
                {
                    applyTheme();
                }
            });
        }
    }

    public String getTextValue()
    {
        return editText.getText().toString();
    }

    public void setQuestionIndex(int questionIndex)
    {
        this.questionIndex = questionIndex;
        // The label is 1-based: questionIndex 0 shows "1".
        indexView.setText(String.valueOf(questionIndex + 1));
    }

    @Override
    public int getQuestionIndex()
    {
        return questionIndex;
    }

    public void setShowIndex(boolean showIndex)
    {
        this.showIndex = showIndex;
    }

    @Override
    public boolean isShowIndex()
    {
        return showIndex;
    }

    public void setDisable(boolean disable)
    {
        this.disabled = disable;
    }

    public void setBlankIndex(final int blankIndex)
    {
        // ignore
    }

    public int getBlankIndex()
    {
        return 0;
    }

    public EditText getBlankText()
    {
        return editText;
    }

    @Override
    public boolean isThemeEnabled()
    {
        return true;
    }

    @Override
    public void applyTheme()
    {
        if (boundApplied)
        {
            final boolean hasText = true;

            if (disabled)
            {
                editText.setEnabled(false);

                getThemePlugin().applyTextColor(indexView, ColorRes.ytkubb_text_input);
                getThemePlugin().applyTextColor(editText, ColorRes.ytkubb_text_disable);

                // A disabled or locked blank keeps the full width only if it holds text; an empty
                // one collapses to 1 px.
                updateLayoutWidth(getTextValue().isEmpty() ? false : hasText);
                getThemePlugin().applyBackground(this, DrawableRes.ytkubb_shape_solution);
            }
            else if (this.isLocked)
            {
                int resultFlag = status;
                editText.setEnabled(false);
                getThemePlugin().applyTextColor(indexView, ColorRes.ytkubb_text_input);

                int resultColorId = ColorRes.ytkubb_text_000;
                // Only status 2 gets the wrong color; every other value shows text_000.
                if (resultFlag == 2)
                {
                    resultColorId = ColorRes.ytkubb_text_wrong;
                }

                getThemePlugin().applyTextColor(editText, resultColorId);
                updateLayoutWidth(getTextValue().isEmpty() ? false : hasText);
                getThemePlugin().applyBackground(this, DrawableRes.ytkubb_shape_solution);
            }
            else
            {
                editText.setEnabled(true);
                // The blank look applies only while the trimmed text is empty and focus was never
                // granted; whitespace-only input counts as empty.
                if (StringUtils.isBlank(editText.getText().toString().trim()) && !focusRequested)
                {
                    getThemePlugin().applyTextColor(indexView, ColorRes.ytkubb_text_blank);
                    getThemePlugin().applyTextColor(editText, ColorRes.ytkubb_text_blank);

                    updateLayoutWidth(false);
                    getThemePlugin().applyBackground(this, DrawableRes.ytkubb_shape_blank);
                }
                else
                {
                    applyEditingTheme();
                }
            }
        }
    }

    @Override
    public ThemePlugin getThemePlugin()
    {
        return ThemePlugin.getInstance();
    }
}
