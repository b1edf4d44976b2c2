/*
 * Supplies the text and button colors for a CommonDialog saying the recitation upload failed and
 * offering a retry.
 */
package unnamed;

public class RetryPromptDialog extends CommonDialog
{
    @Override
    protected final String getTitle()
    {
        return "温馨提示";
    }

    @Override
    protected final String getDesc()
    {
        return "背诵作品上传失败，请点击“重试”尝试重新上传";
    }

    @Override
    protected final String getPositiveText()
    {
        // Only the positive text is given here; no negative text is overridden, so CommonDialog's
        // own getNegativeText applies.
        return "重试";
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
