/*
 * Progress dialog fragment whose loading message is the nps_submitting string.
 */
package unnamed;

/**
 * 提交分数 fragment
 */
public class NpsSubmittingFragment extends ProgressDialogFragment {

	@Override
	protected final String getLoadingMessage() {
		return getString(StringRes.nps_submitting);
	}

}
