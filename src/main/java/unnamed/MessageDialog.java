/*
 * Fills a fixed layout with a title and an optional description, both taken from the fragment
 * arguments, and inherits the two-button behavior.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * 简单确认对话框，只包含标题和描述内容
 */
public abstract class MessageDialog extends AbstractConfirmDialog {
    /**
     * TAG comes from MessageDialog.class rather than getClass(), so the keys stay
     * "MessageDialog.title" and "MessageDialog.desc" in every subclass. Callers must put their
     * strings under these keys.
     */
    private static final String TAG = MessageDialog.class.getSimpleName();
    public static final String ARG_TITLE = TAG + ".title";
    public static final String ARG_DESC = TAG + ".desc";

    @Override
    public final int getLayoutId() {
        return LayoutIds.ytkfdialog_common;
    }

    @Override
    protected final void bindContent(Dialog paramDialog) {
        ((TextView) paramDialog.findViewById(ViewIds.ytkfdialog_title)).setText(getArguments().getString(ARG_TITLE));
        // When the description is blank, the whole description container is hidden and the method
        // returns before the text is set.
        if (StringUtils.isBlank(getArguments().getString(ARG_DESC))) {
            paramDialog.findViewById(ViewIds.ytkfdialog_desc_container).setVisibility(View.GONE);
            return;
        }
        ((TextView) paramDialog.findViewById(ViewIds.ytkfdialog_desc)).setText(getArguments().getString(ARG_DESC));
    }

}
