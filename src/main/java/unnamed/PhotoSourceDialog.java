/*
 * Shows a full-width sheet at the bottom of the screen offering camera, gallery or cancel, and
 * reports the choice through the listener. Choosing the camera first checks the CAMERA permission.
 * If it is held, the listener is told and the dialog closes; if not, a request goes out with code
 * 4. The grant and deny callbacks pick that code up again and either finish the camera choice or
 * open a rationale dialog. applyTheme paints the inflated views through ThemePlugin.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zensazo.android.common.theme.ThemePlugin;

import java.util.List;

public class PhotoSourceDialog extends BaseDialogFragment {
    private View contentView;
    @BindView(resName = "capture") private TextView captureView;
    @BindView(resName = "gallery") private TextView galleryView;
    @BindView(resName = "cancel") private TextView cancelView;
    @BindView(resName = "divider") private View dividerView;
    /**
     * Set by the caller. While it is null, the camera and gallery taps do nothing and the dialog
     * stays open.
     */
    public PhotoSourceListener listener;

    @Override
    protected final Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        // The root view is kept in a field so that applyTheme can paint its background later.
        this.contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.ytkfdialog_select_photo_source, null);
        dialog.setContentView(this.contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected final void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The full screen width plus bottom gravity make the dialog span the screen edge to edge
        // along the bottom.
        attributes.width = ScreenMetrics.screenWidth;
        attributes.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(attributes);
        this.captureView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // With the permission already held, the choice completes at once and no request is
                // made.
                if (PermissionUtils.hasPermission(PhotoSourceDialog.this.getActivity(), "android.permission.CAMERA")) {
                    notifyListenerAndDismiss();
                    return;
                }
                // Camera permission is missing: request it with request code 4
                String[] strArr = {"android.permission.CAMERA"};
                // Request code 4 must match the checks in onPermissionGranted and
                // onPermissionDenied, or the result will never reach this dialog.
                PermissionUtils.requestPermissions(PermissionTarget.from(PhotoSourceDialog.this), "", 4, strArr);
            }
        });
        this.galleryView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PhotoSourceDialog.this.listener != null) {
                    PhotoSourceDialog.this.listener.onGallerySelected();
                    PhotoSourceDialog.this.dismiss();
                }
            }
        });
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PhotoSourceDialog.this.dismiss();
            }
        });
    }

    /**
     * Both the direct camera tap and the permission grant callback come here, so they close the
     * dialog in the same way.
     */
    final void notifyListenerAndDismiss() {
        if (this.listener != null) {
            this.listener.onCameraSelected();
            dismiss();
        }
    }

    @Override
    public final void onPermissionGranted(int i, List<String> list) {
        super.onPermissionGranted(i, list);
        // Results for other request codes are left to the superclass alone.
        if (i == 4) {
            notifyListenerAndDismiss();
        }
    }

    @Override
    public final void onPermissionDenied(int i, List<String> list) {
        super.onPermissionDenied(i, list);
        if (i == 4) {
            Bundle bundle = new Bundle();
            // The request code travels in the bundle under "permission.request.code", so the
            // rationale dialog receives which request was denied.
            bundle.putInt("permission.request.code", i);
            this.helper.showDialog(PermissionRationaleDialog.class, bundle);
        }
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        ThemePlugin.getInstance().applyBackgroundWithContext(this.contentView, DialogColorIds.ytkfdialog_bg_01);
        // The three option rows share one selector background and, below, one text color; the
        // divider gets its own color.
        ThemePlugin.getInstance().applyBackground(this.captureView, DrawableRes.ytkui_selector_bg_section_item);
        ThemePlugin.getInstance().applyBackground(this.galleryView, DrawableRes.ytkui_selector_bg_section_item);
        ThemePlugin.getInstance().applyBackground(this.cancelView, DrawableRes.ytkui_selector_bg_section_item);
        ThemePlugin.getInstance().applyTextColor(this.captureView, DialogColorIds.ytkfdialog_text_03);
        ThemePlugin.getInstance().applyTextColor(this.galleryView, DialogColorIds.ytkfdialog_text_03);
        ThemePlugin.getInstance().applyTextColor(this.cancelView, DialogColorIds.ytkfdialog_text_03);
        ThemePlugin.getInstance().applyBackgroundWithContext(this.dividerView, DialogColorIds.ytkfdialog_div_01);
    }
}
