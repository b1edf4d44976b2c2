/*
 * Shows the settings screen: the avatar, nickname and account read from the user manager, plus
 * entries for the about page and logout. Tapping the avatar image opens a full-screen image
 * viewer. Tapping the rest of the avatar row opens profile editing with request code 1002, and a
 * successful result reloads the shown user info. Logout is handed to the session manager.
 */
package com.vallenix.android.zebripoetry.misc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.activity.portal.EditProfileActivity;
import com.vallenix.android.zebripoetry.ui.SectionItemAvatarCell;
import com.vallenix.android.zebripoetry.ui.SectionItemTextCell;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imgactivity.activity.ImageActivity;

import unnamed.ApeEnvironment;
import unnamed.BindView;
import unnamed.Navigator;
import unnamed.SessionManager;
import unnamed.ThemeUtils;
import unnamed.UserManager;

public class SettingsActivity extends BaseActivity {

    @BindView(resId = R.id.cell_avatar)
    private SectionItemAvatarCell avatarCell;

    @BindView(resId = R.id.cell_account_info)
    private SectionItemTextCell accountInfoCell;

    @BindView(resId = R.id.cell_about)
    private SectionItemTextCell aboutCell;

    @BindView(resId = R.id.btn_logout)
    private TextView logoutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        avatarCell.getAvatarView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the gallery url for the profile's avatar id, the theme's cover
                // colour and the default avatar drawable as a placeholder.
                Activity activity = SettingsActivity.this;
                String url = ApeEnvironment.getGalleryImageUrl(UserManager.getInstance().getProfile().getAvatarId());
                int coverColor = ThemeUtils.getColorForCurrentTheme(SettingsActivity.this, R.color.ytktheme_cover);
                Intent intent = new Intent(activity, ImageActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("cover_color", coverColor);
                intent.putExtra("image_id", R.drawable.ape_icon_default_avatar);
                activity.startActivity(intent);
            }
        });
        // The avatar image has its own listener, which consumes taps on the image, so this row
        // listener handles taps on the rest of the cell.
        avatarCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, EditProfileActivity.class);
                // 1002 is matched in onActivityResult to refresh the cell after editing.
                startActivityForResult(intent, 1002);
            }
        });
        refreshUserInfo();
        aboutCell.setLabel("关于" + getString(R.string.app_name));
        aboutCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openPage(SettingsActivity.this, AboutActivity.class);
            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionManager.getInstance().logout(SettingsActivity.this);
            }
        });
    }

    @Override
    public final String getActivityName() {
        return "Setting";
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Reads the account, avatar id and name fresh from the user manager each time, so calling it
     * again after editing shows the new values.
     */
    private void refreshUserInfo() {
        String mobile = UserManager.getInstance().getAccount();
        // The account text is shown after a leading full-width space.
        accountInfoCell.setContent("　" + mobile);
        String avatarId = UserManager.getInstance().getAvatarId();
        avatarCell.avatarView.loadImage(ApeEnvironment.getGalleryImageUrl(avatarId), R.drawable.ape_icon_default_avatar);
        String nickName = UserManager.getInstance().getName();
        avatarCell.labelView.setText(nickName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful edit result reloads the info; cancelled edits and other request codes
        // go only to the base class.
        if (requestCode == 1002
                && resultCode == RESULT_OK) {
            refreshUserInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.misc_activity_settings;
    }

    @Override
    protected final int getBackgroundResId() {
        return R.color.bg_001;
    }
}
