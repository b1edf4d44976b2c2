/*
 * Fixes the title, description, button text, centred description and button colour of a
 * PermissionDialogNoCancel; ReciteDialogSwitcher holds it at index 0, the front of its order.
 */
package unnamed;

import android.view.Gravity;

public class NetworkErrorDialog extends PermissionDialogNoCancel {
    @Override
    protected final String getTitle() {
        return "\u68c0\u6d4b\u5230\u4f60\u7684\u7f51\u7edc\u5f02\u5e38";
    }

    @Override
    protected final String getDesc() {
        return "\u8bf7\u9000\u51fa\u91cd\u65b0\u6253\u5f00\u80cc\u8bf5\u529f\u80fd";
    }

    @Override
    protected final String getPositiveText() {
        return "\u597d\u7684";
    }

    @Override
    protected final int getDescGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected final int getPositiveButtonTheme() {
        return ThemeColorRes.poetry_text_009;
    }
}
