/*
 * Callbacks through which the selection popup reports its button actions and asks about
 * highlighting.
 */
package unnamed;

import com.zensazo.android.common.ubb.popup.UbbSelectHandler.HighlightColor;

/**
 * 划词弹框的回调接口。
 */
public interface SelectCallback {

    void onDelete();

    void onCopy();

    void onDismiss();

    void onHighlight(HighlightColor color);

    boolean canHighlight();
}
