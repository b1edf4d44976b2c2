/*
 * Lets the user change a display name and avatar, then saves them to the server. onCreate copies
 * the stored profile into a working Profile and fills the views. Tapping the avatar opens a camera
 * or gallery choice. The picked image returns to onActivityResult with request 200, which starts a
 * square crop. The crop returns with request 203 and is shrunk, uploaded, and its image id stored
 * in the working profile. The title bar's right button checks the name, sends the profile, and on
 * success writes it to UserManager and finishes; the hide_back extra changes back handling and
 * toast wording.
 */
package com.vallenix.android.zebripoetry.activity.portal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.api.portal.ConanApi;
import com.vallenix.android.zebripoetry.data.Profile;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.ape.api.ApeGalleryApi;
import com.zensazo.android.common.ape.data.ImageMeta;
import com.zensazo.android.common.asyncimage.AsyncRoundImageView;
import com.zensazo.android.common.imagecrop.CropImage;
import com.zensazo.android.common.imagecrop.CropImageView;
import com.zensazo.android.common.navibar.BackAndTextBar;

import java.io.File;
import java.io.InputStream;

import unnamed.AbstractMessageActivity;
import unnamed.ApeEnvironment;
import unnamed.ApiCallback;
import unnamed.ApiErrorHandler;
import unnamed.BindView;
import unnamed.BitmapFiles;
import unnamed.CropImageBuilder;
import unnamed.CropResult;
import unnamed.DeviceUtils2;
import unnamed.ImageUtils;
import unnamed.LeaveConfirmDialog;
import unnamed.LogUtils;
import unnamed.PhotoSourceDialog;
import unnamed.PhotoSourceListener;
import unnamed.ProgressDialogFragment;
import unnamed.ToastUtils;
import unnamed.UploadingDialog;
import unnamed.UserManager;

public class EditProfileActivity extends BaseActivity {

    @BindView(resId = R.id.title_bar)
    BackAndTextBar titleBar;

    @BindView(resId = R.id.image_avatar)
    AsyncRoundImageView avatarImage;

    @BindView(resId = R.id.text_edit_avatar)
    TextView editAvatarText;

    @BindView(resId = R.id.edit_name)
    EditText nameEdit;

    /**
     * Read from the "hide_back" intent extra; when true the back button is hidden, back presses
     * are ignored and no result is set on success.
     */
    boolean hideBack;

    /**
     * Working copy filled from the stored profile, so edits reach UserManager only after the
     * server accepts the save.
     */
    Profile profile;
    /**
     * Records whether the current pick came from the camera; openCamera sets it and the gallery
     * choice clears it, and the crop builder reads it through setFromCamera.
     */
    boolean cameraPending;
    /**
     * Unsaved-change flag that triggers the leave confirmation; set after an avatar upload or when
     * the typed name differs on back press, and never cleared.
     */
    boolean avatarChanged = false;

    PhotoSourceListener dialogCallback = new PhotoSourceListener() {
        @Override
        public void onCameraSelected() {
            openCamera();
        }

        @Override
        public void onGallerySelected() {
            cameraPending = false;
            CropImage.pickPhoto(EditProfileActivity.this, CropImage.PickPhotoType.GALLERY);
        }
    };


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        hideBack = getIntent().getBooleanExtra("hide_back", false);

        Profile originProfile = UserManager.getInstance().getProfile();
        profile = new Profile();
        // Without a stored profile, only the user id and an avatar id are set and the name is left
        // unset, so the name field starts with the Profile default.
        if (originProfile != null) {
            profile.setUserId(originProfile.getUserId());
            profile.setName(originProfile.getName());
            profile.setAvatarId(originProfile.getAvatarId());
        } else {
            profile.setUserId(UserManager.getInstance().getUserId());
            profile.setAvatarId("");
        }
        titleBar.setDelegate(new AbstractMessageActivity() {
            @Override
            public void onRightClick() {
                // Length is counted in chars: an empty field gets the enter-name toast, "A" (1) or
                // a 9-char name gets the 2-8 toast, and 2 to 8 passes.
                if (nameEdit.getText().length() == 0) {
                    ToastUtils.showResultToast("请输入姓名", false);
                } else if (nameEdit.getText().length() < 2 || nameEdit.getText().length() > 8) {
                    ToastUtils.showResultToast("昵称需2-8个字", false);
                } else {
                    // The name is copied into the working profile before the network check, so it
                    // is kept even when the request is never sent.
                    profile.setName(nameEdit.getText().toString());

                    if (!DeviceUtils2.isNetworkConnected()) {
                        ToastUtils.showFailureToast(R.string.network_not_available);
                        return;
                    }
                    ConanApi.buildPutUserProfileCall(profile).enqueue(EditProfileActivity.this, new ApiCallback<Void>() {

                        @Nullable
                        @Override
                        public Class<? extends ApiErrorHandler> getServiceClass() {
                            return ProgressDialogFragment.class;
                        }

                        @Override
                        public void onResult(@Nullable Void result) {
                            super.onResult(result);

                            ToastUtils.showResultToast(hideBack ? "资料编辑成功" : "个人资料修改成功", true);
                            // The working copy becomes the stored profile only here, after the
                            // server call succeeds.
                            UserManager.getInstance().setProfile(profile);
                            // A result is set only when the screen was opened with a visible back
                            // button.
                            if (!hideBack) {
                                setResult(Activity.RESULT_OK);
                            }
                            finish();
                        }

                        @Override
                        public void onError(@Nullable Throwable t) {
                            super.onError(t);
                            ToastUtils.showResultToast(hideBack ? "资料编辑错误" : "个人资料修改错误", false);
                            // Failures leave the screen open with the edited profile so the user
                            // can retry.
                            LogUtils.logException(EditProfileActivity.this, "", t);
                        }
                    });

                }
            }
        });

        if (hideBack) {
            titleBar.getBackView().setVisibility(View.GONE);
        }

        View.OnClickListener avatarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's listener is set after it is shown, and its choice is routed to
                // openCamera or a gallery pick.
                pageHelper.showDialog(PhotoSourceDialog.class, null).listener = dialogCallback;
            }
        };
        avatarImage.setOnClickListener(avatarClickListener);
        editAvatarText.setOnClickListener(avatarClickListener);
        if (profile != null) {
            // The URL is built from the avatar id, with the default avatar drawable passed in
            // alongside it.
            avatarImage.loadImage(ApeEnvironment.getGalleryImageUrl(profile.getAvatarId()), R.drawable.ape_icon_default_avatar);
            nameEdit.setText(profile.getName());
        } else {
            avatarImage.setImageResource(R.drawable.ape_icon_default_avatar);
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.portal_activity_edit_profile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 200 is the photo pick started by CropImage.pickPhoto from either source.
        if (requestCode == 200) {
            // select/take photo
            if (resultCode == Activity.RESULT_OK) {
                Uri inputUri = CropImage.getPickedImageUri(this, data);

                CropImageBuilder cropBuilder = CropImage.newCropBuilder(inputUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .enableMultiTouch()
                        .rotateOutput270()
                        .setBackgroundColor(Color.parseColor("#B3000000"))
                        .setFromCamera(cameraPending)
                        .disableFixAspectRatio();
                // These fields are set after disableFixAspectRatio was called on the builder, so
                // they win and the crop is locked to a 1:1 square.
                cropBuilder.options.aspectRatioX = 1;
                cropBuilder.options.aspectRatioY = 1;
                cropBuilder.options.fixAspectRatio = true;
                cropBuilder.start(this);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils.buildTag(this);
            } else {
                LogUtils.logMessage(this, "take/select picture failed");
            }
        } else if (requestCode == 203) {
            // crop picture
            if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils.buildTag(this);
            } else if (resultCode == 205) {
                openCamera();
            } else if (resultCode == 204) {
                LogUtils.logMessage(this, "crop image failed");
            } else if (resultCode == Activity.RESULT_OK) {
                CropResult crop = CropImage.getCropResult(data);
                // A missing result or URI, or a file path that no longer exists, is only logged,
                // and the avatar stays unchanged.
                if (crop == null || crop.uri == null) {
                    LogUtils.logMessage(this, "crop image failed (result == null)");
                } else if (!new File(crop.uri.getPath()).exists()) {
                    LogUtils.logMessage(this, "crop image result file not exist: " + crop.uri.getPath());
                } else {
                    Uri result = crop.uri;
                    try {
                        // has been cropped, decode again
                        Bitmap bitmap = ImageUtils.decodeBitmap(result, 300, 300, true, false);
                        // The bitmap is written to a temp file and reopened as the stream that the
                        // upload call reads.
                        final InputStream inputStream = BitmapFiles.saveToTempAndOpen(this, bitmap);
                        ApeGalleryApi.buildUploadPublicImageCall(inputStream).enqueue(this, new ApiCallback<ImageMeta>() {
                            @Nullable
                            @Override
                            public Class<? extends ApiErrorHandler> getServiceClass() {
                                return UploadingDialog.class;
                            }

                            @Override
                            public void onResult(@Nullable ImageMeta imageMeta) {
                                // When the server returns no image meta, nothing changes and no
                                // toast is shown.
                                if (imageMeta != null) {
                                    // Only the id in the working copy changes; the stored profile
                                    // gets it when the save button's request succeeds.
                                    profile.setAvatarId(imageMeta.getImageId());
                                    avatarImage.loadRemoteImage(ApeEnvironment.getGalleryImageUrl(profile.getAvatarId()));
                                    avatarChanged = true;
                                    ToastUtils.showResultToast("上传成功", true);
                                }
                            }

                            @Override
                            public void onError(@Nullable Throwable error) {
                                super.onError(error);
                                ToastUtils.showResultToast("上传失败", false);
                            }
                        });

                    } catch (Exception e) {
                        // Decode, save or call-setup failures are logged only, with no toast to
                        // the user.
                        LogUtils.logException(this, "", e);
                    }
                }
            }
        }
    }

    final void openCamera() {
        // Set before launching so the later crop step knows the photo came from the camera.
        cameraPending = true;
        CropImage.pickPhoto(this, CropImage.PickPhotoType.CAMERA);
    }

    @Override
    public void onBackPressed() {
        // With hideBack set, back presses do nothing, so the screen can only be left through a
        // successful save.
        if (hideBack) {
            return;
        }
        // A differing name is folded into avatarChanged, so one flag covers both name and avatar
        // edits.
        if (!nameEdit.getText().toString().equals(profile.getName())) {
            avatarChanged = true;
        }
        if (avatarChanged) {
            // The confirm dialog is given this activity so it can act on the page.
            LeaveConfirmDialog dialog = pageHelper.showDialog(LeaveConfirmDialog.class, null);
            dialog.activity = this;
        } else {
            super.onBackPressed();
        }
    }

}
