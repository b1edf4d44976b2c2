/*
 * Supplies the text and button colors for a CommonDialog warning that leaving now loses a
 * recitation that is still being saved.
 */
package unnamed;

public class ExitPromptDialog extends CommonDialog
{
    @Override
    protected final String getTitle()
    {
        return "温馨提示";
    }

    @Override
    protected final String getDesc()
    {
        return "背诵作品保存中，现在离开会丢失数据";
    }

    @Override
    protected final String getPositiveText()
    {
        // The positive choice is to keep waiting, and leaving is the negative button.
        return "再等一会儿";
    }

    @Override
    protected final String getNegativeText()
    {
        return "离开";
    }

    @Override
    protected final int getNegativeButtonTheme()
    {
        return ThemeColorRes.poetry_text_004;
    }

    @Override
    protected final int getPositiveButtonTheme()
    {
        return ThemeColorRes.poetry_text_009;
    }
}
