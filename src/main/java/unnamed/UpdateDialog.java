/*
 * Update prompt built on MessageDialog. showUpdateDialogIfNeeded asks VersionManager for version
 * info and builds a title from the version and a description from the change log. It then shows
 * this dialog on the given page and records the show time in preferences. The positive button
 * tells AppHelper that an update is available. applyTheme styles the bound views and picks the
 * positive button background by whether a negative button text exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.theme.ThemePlugin;

public class UpdateDialog extends MessageDialog {
    @BindView(resId = R.id.ytkfdialog_container)
    private View containerView;
    @BindView(resId = R.id.ytkfdialog_title)
    private TextView titleView;
    @BindView(resId = R.id.ytkfdialog_desc)
    private TextView descView;
    @BindView(resId = R.id.divider_top)
    private View dividerTop;
    @BindView(resId = R.id.divider_middle)
    private View dividerMiddle;
    @BindView(resId = R.id.btn_positive)
    private TextView positiveButton;
    @BindView(resId = R.id.btn_negative)
    private TextView negativeButton;

    @Override
    protected final String getPositiveText() {
        return "去升级";
    }

    @Override
    protected final void onPositiveClick() {
        super.onPositiveClick();
        AppHelper.getInstance().notifyUpdateAvailable();
    }

    static public boolean showUpdateDialogIfNeeded(ActivityPage page) {
        VersionManager manager = VersionManager.getInstance();
        // Milliseconds since the epoch, stored as the last show time only when the dialog is
        // actually shown.
        long now = System.currentTimeMillis();

        BaseDataManager.getPrefs().getLong("last.time.show.update.dialog");
        VersionInfo newVersion = manager.getVersionInfo();
        // Any non-null version info shows the dialog and returns true; null returns false without
        // writing preferences.
        if (newVersion != null) {
            // show the new version dialog.
            String title = "发现新版本 " + newVersion.getCurrentVersion();
            String desc = newVersion.getChangeLog();
            if (StringUtils.isNotBlank(desc)) {
                // Turns each literal backslash-n pair into a real line break, e.g. the stored text
                // a\nb becomes two lines; only non-blank logs are rewritten.
                desc = desc.replace("\\n", "\n");
            }
            Bundle arguments = new Bundle();
            arguments.putString(MessageDialog.ARG_TITLE, title);
            arguments.putString(MessageDialog.ARG_DESC, desc);
            page.showDialog(UpdateDialog.class, arguments);
            // Marks the last time.
            BaseDataManager.getPrefs().edit().putLong(
                    "last.time.show.update.dialog", now).commit();
            return true;
        }
        return false;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        ThemePlugin.getInstance().applyBackground(containerView,
                R.drawable.ytkfdialog_shape_common_bg_noborder);
        ThemePlugin.getInstance().applyTextColor(titleView, R.color.text_content);
        ThemePlugin.getInstance().applyTextColor(descView, R.color.text_content);
        ThemePlugin.getInstance().applyBackgroundWithContext(dividerTop, R.color.ytkui_div_common_dialog_btn);
        ThemePlugin.getInstance().applyBackgroundWithContext(dividerMiddle, R.color.ytkui_div_common_dialog_btn);
        ThemePlugin.getInstance().applyBackground(negativeButton, R.drawable.ytkui_selector_common_dialog_btn_left);
        ThemePlugin.getInstance().applyTextColor(negativeButton, R.color.ytkui_selector_text_common_dialog_btn);
        // Without a negative button the positive one takes the full-width background; otherwise it
        // takes the right-hand variant, which pairs with the left-hand negative button.
        if (getNegativeText() == null) {
            ThemePlugin.getInstance().applyBackground(positiveButton, R.drawable.ytkui_selector_common_dialog_btn);
        } else {
            ThemePlugin.getInstance().applyBackground(positiveButton, R.drawable.ytkui_selector_common_dialog_btn_right);
        }
        ThemePlugin.getInstance().applyTextColor(positiveButton, R.color.ytkui_selector_text_common_dialog_btn);
    }
}
