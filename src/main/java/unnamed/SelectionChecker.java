package unnamed;

import com.zensazo.android.common.ubb.view.UbbScrollView;
import com.zensazo.android.common.ubb.view.UbbView;

/**
 * Remembers the one UbbView whose text is selected (popup shown) and the popup that shows it.
 */
public final class SelectionChecker {
    private static final SelectionChecker instance = new SelectionChecker();

    public UbbScrollView scrollView;
    public SelectCallback callback;
    public BasePopupWindow<?> popup;
    private UbbView view;

    public static SelectionChecker getInstance() {
        return instance;
    }

    public void select(UbbView view) {
        this.view = view;
    }

    public boolean isCurrentView(UbbView view) {
        return this.view == view;
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }
}
