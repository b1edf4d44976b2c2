/*
 * Click handler for share cells: it shares the tapped target through the dialog's channel, then
 * closes the dialog and sends its cancel broadcast.
 */
package unnamed;

import android.view.View;

final class ShareTargetClickListener
    implements android.view.View.OnClickListener
{
    final ShareDialog dialog;

    @Override
    public final void onClick(View view)
    {
        if (dialog.shareMode != null)
            ShareTargets.shareTo((ShareTarget)view.getTag(), dialog.shareMode);
        dialog.dismiss();
        dialog.sendCanceledBroadcast();
    }

    ShareTargetClickListener(ShareDialog paramYtkShareDialog)
    {
        dialog = paramYtkShareDialog;
    }
}
