package unnamed;

/**
 * Fixes the title and description of a CommonDialog without overriding button texts. Its colours
 * are the reverse of ReciteRetryDialog's, with poetry_text_004 on the positive button.
 */
public class ReciteExitDialog extends CommonDialog {
    @Override
    protected final String getTitle() {
        return "\u6e29\u99a8\u63d0\u793a";
    }

    @Override
    protected final String getDesc() {
        return "\u4f60\u8fd8\u672a\u5b8c\u6210\u80cc\u8bf5\u6d4b\u8bc4\uff0c\u786e\u5b9a\u79bb\u5f00\uff1f";
    }

    @Override
    protected final int getNegativeButtonTheme() {
        return ThemeColorRes.poetry_text_009;
    }

    @Override
    protected final int getPositiveButtonTheme() {
        return ThemeColorRes.poetry_text_004;
    }
}
