package unnamed;

import android.view.Gravity;

/**
 * Sets a title, centred description gravity and button colours on a CommonDialog, poetry_text_004
 * negative and poetry_text_009 positive; ReciteDialogSwitcher ranks it at index 2.
 */
public class ReciteRetryDialog extends CommonDialog {
    @Override
    protected final String getTitle() {
        return "\u786e\u5b9a\u8981\u91cd\u6d4b\uff1f";
    }

    @Override
    protected final int getDescGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected final int getNegativeButtonTheme() {
        return ThemeColorRes.poetry_text_004;
    }

    @Override
    protected final int getPositiveButtonTheme() {
        return ThemeColorRes.poetry_text_009;
    }
}
