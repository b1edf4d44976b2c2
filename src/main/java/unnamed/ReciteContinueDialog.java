/*
 * Base for the timeout and tip dialogs. It fixes both button texts, gives both buttons
 * poetry_text_009 and centres the description, and its final methods keep subclasses from changing
 * these; title and description are left to ReciteTimeoutDialog and ReciteTipDialog.
 */
package unnamed;

import android.view.Gravity;

public class ReciteContinueDialog extends CommonDialog {
    @Override
    protected final String getPositiveText() {
        return "\u7ee7\u7eed\u80cc\u8bf5";
    }

    @Override
    protected final String getNegativeText() {
        return "\u4e0d\u518d\u7ee7\u7eed";
    }

    @Override
    protected final int getNegativeButtonTheme() {
        return ThemeColorRes.poetry_text_009;
    }

    @Override
    protected final int getPositiveButtonTheme() {
        return ThemeColorRes.poetry_text_009;
    }

    @Override
    protected final int getDescGravity() {
        return Gravity.CENTER;
    }
}
