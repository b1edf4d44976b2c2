package unnamed;

/**
 * Progress dialog shown while an image is saved to the album.
 */
public class SavingDialog extends ProgressDialogFragment {
    @Override
    protected final String getLoadingMessage() {
        return this.getString(StringIds.imgactivity_tip_image_saving_to_album);
    }
}
