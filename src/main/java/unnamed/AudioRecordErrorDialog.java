/*
 * Fixes the texts, centred description and positive button colour of a PermissionDialogNoCancel;
 * ReciteDialogSwitcher holds it at index 1.
 */
package unnamed;

import android.view.Gravity;

public class AudioRecordErrorDialog extends PermissionDialogNoCancel {
    @Override
    protected final String getTitle() {
        // All three texts are literal strings, not string resources.
        return "\u65e0\u6cd5\u5f55\u97f3";
    }

    @Override
    protected final String getDesc() {
        return "\u8bf7\u68c0\u67e5\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f55\u97f3\u6743\u9650\u662f\u5426\u6253\u5f00";
    }

    @Override
    protected final String getPositiveText() {
        return "\u6211\u77e5\u9053\u4e86";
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
