/*
 * Customizes TitleBar for message screens: a close icon is the default left button, and that
 * button acts as a back press.
 */
package unnamed;

import com.zensazo.android.common.navibar.TitleBar;

public final class MessageTitleBar extends TitleBar {
    protected MessageTitleBar() {
        super(null);
    }

    @Override
    protected final void applyDefaults() {
        super.applyDefaults();
        // 0 means no left icon has been chosen, so a caller's own choice is kept.
        if (leftDrawableId == 0) {
            leftDrawableId = DrawableRes.ytknavibar_selector_close;
        }
    }

    @Override
    protected final void initView() {
        super.initView();
        // Runs after super.initView, which must already have created leftView.
        leftView.setOnClickListener(new BackPressClickListener(getContext()));
    }
}
