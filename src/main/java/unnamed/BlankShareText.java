/*
 * Progress dialog fragment that supplies no loading message text.
 */
package unnamed;

public class BlankShareText extends ProgressDialogFragment
{
    @Override
    protected final String getLoadingMessage()
    {
        return "";
    }
}
