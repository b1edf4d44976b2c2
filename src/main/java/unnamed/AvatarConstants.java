/*
 * Avatar sizing constants, computed once when the interface initializes, so the app context must
 * already exist.
 */
package unnamed;

import com.vallenix.android.zpoetry.R;

public interface AvatarConstants {

    // 默认头像的实际显示宽度
    int defaultAvatarWidth = AppUtils.getAppContext().getResources()
            .getDrawable(R.drawable.ape_icon_default_avatar).getIntrinsicWidth();

    // 头像显示的实际尺寸
    int avatarSize = ViewUtils.dpToPx(50);
}
