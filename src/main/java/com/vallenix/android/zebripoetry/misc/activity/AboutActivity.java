/*
 * Shows the about screen with the installed version name, a version row and fixed contact entries.
 * The version row's icon, text, colour and enabled state depend on whether the version manager
 * reports a newer release. The version info is read once in onCreate and captured by the click
 * listener. On click, the listener triggers the update notice, shows the update dialog, or shows a
 * no-update toast.
 */
package com.vallenix.android.zebripoetry.misc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.ui.SectionItemActionCell;
import com.vallenix.android.zebripoetry.ui.SectionItemTextCell;
import com.vallenix.android.zpoetry.R;

import unnamed.AppHelper;
import unnamed.BindView;
import unnamed.CompatBase;
import unnamed.DeviceUtils;
import unnamed.ListDividerThemePlugin;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UpdateDialog;
import unnamed.VersionManager;

public class AboutActivity extends BaseActivity {

    @BindView(resId = R.id.text_version)
    private TextView versionText;

    @BindView(resId = R.id.cell_version)
    private SectionItemActionCell versionCell;

    @BindView(resId = R.id.cell_weibo)
    private SectionItemTextCell weiboCell;

    @BindView(resId = R.id.cell_fuwuhao)
    private SectionItemTextCell officialAccountCell;

    @BindView(resId = R.id.cell_weixin)
    private SectionItemTextCell weixinCell;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version = DeviceUtils.getVersionName();
        versionText.setText("V" + version);
        // info may be null when no version result is held; isNewVersion treats that the same as no
        // update.
        final VersionInfo info = VersionManager.getInstance().getVersionInfo();
        boolean hasNewVersion = isNewVersion(info);
        if (hasNewVersion){
            // With an update, the label gets 4 dp of padding before the right-hand icon. Without
            // one, all compound drawables are cleared so no icon remains.
            versionCell.getLabelView().setCompoundDrawablePadding(CompatBase.dpToPx(4.0F));
            ListDividerThemePlugin.getListDividerInstance().applyRightDrawable(versionCell.getLabelView(), R.drawable.icon_update_new);
        }else {
            versionCell.getLabelView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        String title = hasNewVersion ? getString(R.string.user_version_new_tip) : getString(R.string.user_version_no_new_tip);
        versionCell.actionView.setText(title);
        // Disabling the action text changes only its state; the row's own click listener still
        // runs and shows the no-update toast.
        versionCell.actionView.setEnabled(hasNewVersion);
        if (hasNewVersion) {
            versionCell.getThemePlugin().applyTextColor(versionCell.actionView, R.color.text_102);
        } else {
            versionCell.getThemePlugin().applyTextColor(versionCell.actionView, R.color.text_101);
        }
        versionCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecks the captured info on click. A blank change log goes to the general
                // update notice; otherwise the dialog helper decides whether to show.
                if (isNewVersion(info)) {
                    if (StringUtils.isBlank(info.getChangeLog())) {
                        AppHelper.getInstance().notifyUpdateAvailable();
                    }else {
                        UpdateDialog.showUpdateDialogIfNeeded(pageHelper);
                    }
                }else{
                    ToastUtils.showCenteredToast(R.string.user_version_no_new_tip);
                }
            }
        });

        weiboCell.setContent("示例书院");
        officialAccountCell.setContent("示例书院");
        weixinCell.setContent("shilishuyuan");
    }

    /**
     * Null-safe check shared by the initial layout and the click handler.
     */
    private static boolean isNewVersion(final VersionInfo info) {
        return info != null && info.hasNewVersion();
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.misc_activity_about;
    }

    @Override
    protected final int getBackgroundResId() {
        return R.color.bg_001;
    }
}
