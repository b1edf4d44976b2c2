/*
 * Shows an alert with a title, a description and up to two buttons, hiding each part whose text
 * getter returns null. bindContent fills and hides views, and applyTheme picks button backgrounds
 * depending on which buttons remain. The title and description getters return null by default, so
 * a subclass must return text for them to appear. A positive click broadcasts a
 * DialogButtonMessage carrying the dialog's arguments, then runs the superclass handling.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zensazo.android.common.theme.ThemePlugin;

public class CommonDialog extends AbstractConfirmDialog {
    /**
     * These views are filled by resource name through BindView; bindContent and applyTheme assume
     * they are set.
     */
    @BindView(resName = "ytkfdialog_container")
    private View container;
    @BindView(resName = "ytkfdialog_title")
    private TextView titleView;
    @BindView(resName = "ytkfdialog_desc")
    private TextView descView;
    @BindView(resName = "divider_top")
    private View topDivider;
    @BindView(resName = "divider_middle")
    private View middleDivider;
    @BindView(resName = "btn_positive")
    private TextView positiveButton;
    @BindView(resName = "btn_negative")
    private TextView negativeButton;

    /**
     * Each null text hides its view; when one button is hidden, the middle divider goes too and
     * the remaining button takes the single-button background.
     */
    @Override
    protected final void bindContent(Dialog dialog) {
        String title = getTitle();
        String desc = getDesc();
        String positiveText = getPositiveText();
        String negativeText = getNegativeText();
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (desc != null) {
            // The text size comes from the dimension resource returned by getDescStyle and is
            // applied before the text is set.
            ViewUtils.setTextSizeFromRes(descView, getDescStyle());
            descView.setText(desc);
            descView.setGravity(getDescGravity());
        } else {
            descView.setVisibility(View.GONE);
        }
        // With only the negative button shown, it gets the single-button background instead of the
        // left-side one used when both buttons are present.
        if (positiveText == null) {
            positiveButton.setVisibility(View.GONE);
            middleDivider.setVisibility(View.GONE);
            ThemePlugin.getInstance().applyBackground((View) negativeButton, DrawableIds.ytkui_selector_common_dialog_btn);
        }
        if (negativeText == null) {
            negativeButton.setVisibility(View.GONE);
            middleDivider.setVisibility(View.GONE);
            ThemePlugin.getInstance().applyBackground((View) positiveButton, DrawableIds.ytkui_selector_common_dialog_btn);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.ytkfdialog_alert;
    }

    /**
     * Repeats bindContent's single or paired background choice, so a theme change keeps the button
     * shapes matching which buttons are visible.
     */
    @Override
    public final void applyTheme() {
        super.applyTheme();
        ThemePlugin.getInstance().applyBackground(container, DrawableIds.ytkfdialog_shape_common_bg_noborder);
        ThemePlugin.getInstance().applyTextColor(titleView, DialogColorIds.ytkfdialog_text_00);
        ThemePlugin.getInstance().applyTextColor(descView, DialogColorIds.ytkfdialog_text_00);
        ThemePlugin.getInstance().applyBackgroundWithContext(topDivider, DialogColorIds.ytkui_div_common_dialog_btn);
        ThemePlugin.getInstance().applyBackgroundWithContext(middleDivider, DialogColorIds.ytkui_div_common_dialog_btn);
        if (getPositiveText() == null) {
            ThemePlugin.getInstance().applyBackground((View) negativeButton, DrawableIds.ytkui_selector_common_dialog_btn);
        } else {
            ThemePlugin.getInstance().applyBackground((View) negativeButton, DrawableIds.ytkui_selector_common_dialog_btn_left);
        }
        ThemePlugin.getInstance().applyTextColor(negativeButton, getNegativeButtonTheme());
        if (getNegativeText() == null) {
            ThemePlugin.getInstance().applyBackground((View) positiveButton, DrawableIds.ytkui_selector_common_dialog_btn);
        } else {
            ThemePlugin.getInstance().applyBackground((View) positiveButton, DrawableIds.ytkui_selector_common_dialog_btn_right);
        }
        ThemePlugin.getInstance().applyTextColor(positiveButton, getPositiveButtonTheme());
    }

    /**
     * Null by default, which hides the title view.
     */
    protected String getTitle() {
        return null;
    }

    protected String getDesc() {
        return null;
    }

    @Override
    protected void onPositiveClick() {
        // The broadcast happens first, then the superclass handling.
        DialogButtonMessage buttonMessage = new DialogButtonMessage(this);
        buttonMessage.setArguments(getArguments());
        helper.sendBroadcast(buttonMessage);
        super.onPositiveClick();
    }

    protected int getDescStyle() {
        return DimenResIds.text_13;
    }

    /**
     * Passed straight to setGravity on the description view.
     */
    protected int getDescGravity() {
        return 3;
    }

    protected int getNegativeButtonTheme() {
        return DialogColorIds.ytkui_selector_text_common_dialog_btn;
    }

    protected int getPositiveButtonTheme() {
        return DialogColorIds.ytkui_selector_text_common_dialog_btn;
    }
}
