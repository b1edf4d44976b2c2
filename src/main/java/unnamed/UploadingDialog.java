/*
 * Progress dialog whose loading message reads "Uploading".
 */
package unnamed;

public class UploadingDialog extends ProgressDialogFragment {
    @Override
    protected final String getLoadingMessage() {
        return "正在上传";
    }
}
