package unnamed;

/**
 * Loading dialog with the image loading message.
 *
 */
public class LoadingTextBase extends ProgressDialogFragment {

	@Override
	protected String getLoadingMessage() {
		// The message comes from string resources, so it follows the current locale.
		return getString(ImageStringIds.imgactivity_loading_image);
	}
}
