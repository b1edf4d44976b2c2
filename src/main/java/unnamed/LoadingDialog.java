package unnamed;

/**
 * Progress dialog shown while a web page loads (LocalImageWebViewClient).
 */
public class LoadingDialog extends ProgressDialogFragment {
}
