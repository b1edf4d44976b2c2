/*
 * Lets the user publish a painting (type 2, the default) or a calligraphy work to the community:
 * pick or shoot a photo, crop it, link a poem and add a description of up to 140 characters.
 * Picking goes through PhotoSourceDialog and CropImage. The results arrive in onActivityResult,
 * which updates imageUri or poetryId and then refreshes the publish button and the preview.
 * canPublish gates the title-bar button, and the button's color reflects the same check.
 * Publishing compresses the decoded bitmap to JPEG, uploads it to OSS and, on success, posts a
 * Feed built from the upload url; the submitting flag blocks repeat taps until an error resets it.
 */
package com.vallenix.android.zebripoetry.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.community.data.CalligraphyWork;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.data.PaintingWork;
import com.vallenix.android.zebripoetry.data.Profile;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imagecrop.CropImage;
import com.zensazo.android.common.imagecrop.CropImageView;
import com.zensazo.android.common.navibar.BackAndTextBar;
import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity;
import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity_;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.oss.OSSApi;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppState;
import unnamed.ApiCallback;
import unnamed.PoetryRepository;
import unnamed.BindView;
import unnamed.BitmapCacheFiles;
import unnamed.BitmapLoader;
import unnamed.CommunityUtils;
import unnamed.CropResult;
import unnamed.ImageUtils;
import unnamed.LogUtils;
import unnamed.MessageFragmentBase;
import unnamed.OssUploader;
import unnamed.PhotoSourceDialog;
import unnamed.PhotoSourceListener;
import unnamed.RoundedBitmapCreator;
import unnamed.SpannableUtils;
import unnamed.ToastUtils;
import unnamed.UploadListener;
import unnamed.UserManager;
import unnamed.ViewUtils;

public class CommunityNewImageWorkActivity extends BaseActivity {

    @BindView(resId = R.id.title_bar)
    private BackAndTextBar titleBar;

    @BindView(resId = R.id.desc)
    EditText desc;

    @BindView(resId = R.id.image_container)
    private ViewGroup imageContainer;

    @BindView(resId = R.id.image)
    private ImageView image;

    @BindView(resId = R.id.image_add)
    private ImageView imageAdd;

    @BindView(resId = R.id.poetry_container)
    private ViewGroup poetryContainer;

    @BindView(resId = R.id.poetry)
    private TextView poetry;

    /**
     * The current work image. Null means none is chosen, which shows the add icon and disables
     * publishing.
     */
    Uri imageUri;

    /**
     * Decoded from imageUri by showImage and compressed by uploadImage; publishing also requires
     * it to be non-null.
     */
    Bitmap bitmap;

    int type;

    /**
     * True from the start of an upload until an upload or post error; while it is true, canPublish
     * returns false.
     */
    boolean submitting = false;

    /**
     * Id of the linked article; -1 means none is chosen.
     */
    int poetryId = -1;

    /**
     * Passed to the cropper via setFromCamera; it records whichever picker path was taken last.
     */
    boolean fromCamera = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        imageUri = Uri.parse(getIntent().getStringExtra("uri"));
        type = getIntent().getIntExtra("type", 2);
        if (imageUri == null) {
            finish();
            return;
        }

        refreshPublishButton();
        titleBar.setTitle(type == 2 ? "发布绘画作品" : "发布书法作品");
        titleBar.setDelegate(new MessageFragmentBase() {
            @Override
            public void onRightClick() {
                // Publishing needs canPublish and a decoded bitmap. Otherwise a toast names the
                // first missing part, and the poem is checked before the image.
                if (canPublish() && bitmap != null) {
                    uploadImage();
                    // Set after uploadImage returns. The upload callbacks reset it to false only
                    // on failure, so a successful post keeps the button blocked.
                    submitting = true;
                } else {
                    if (poetryId == -1) {
                        ToastUtils.showResultToast("请选择作品关联的古诗词", false);
                    } else if (imageUri == null || bitmap == null) {
                        ToastUtils.showResultToast("请上传绘画作品", false);
                    }
                }
            }
        });
        desc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});

        // Posted so that showImage runs after layout, when image has a measured width and height
        // to size the rounded drawable.
        imageContainer.post(new Runnable() {
            @Override
            public void run() {
                showImage();
            }
        });
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an image, this opens it full screen with the delete button (request 2).
                // Without one, it offers camera or gallery through PhotoSourceDialog.
                if (imageUri != null) {
                    Intent intent = new Intent(CommunityNewImageWorkActivity.this, CommunityImageActivity.class);
                    intent.putExtra("uri", imageUri.toString());
                    intent.putExtra(CommunityImageActivity.SHOW_DELETE_EXTRA, true);
                    startActivityForResult(intent, 2);
                } else {
                    ((PhotoSourceDialog) pageHelper.showDialog(PhotoSourceDialog.class, null))
                            .listener = pickerListener;
                }
            }
        });
        poetryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article picker; its result arrives as request 1 with the article id
                // extra.
                PoetryArticleSearchActivity_.createIntentBuilder(CommunityNewImageWorkActivity.this)
                        .forSelectArticle()
                        .startForResult(1);
            }
        });

        showPoetry();
    }

    /**
     * Colors the publish label text_001 when canPublish holds and text_008 otherwise; for example,
     * an image with poetryId -1 gives text_008.
     */
    private void refreshPublishButton() {
        titleBar.setRightText(SpannableUtils.buildSpannable(this, "发布",
                canPublish() ? R.color.text_001 : R.color.text_008));
    }

    /**
     * Decodes imageUri within 2048x2048 and shows it with 5dp rounded corners at the image view's
     * current size, hiding the add icon. With no uri, it shows the add icon instead. A decode
     * error is logged and leaves both views as they were.
     */
    final void showImage() {
        if (imageUri == null) {
            image.setVisibility(View.GONE);
            imageAdd.setVisibility(View.VISIBLE);
        } else {
            try {
                bitmap = ImageUtils.decodeBitmap(imageUri, 2048, 2048, true, false);
                Drawable drawable = RoundedBitmapCreator.createRoundedDrawable(this,
                        bitmap, image.getWidth(), image.getHeight(), ViewUtils.dpToPx(5.0F));
                image.setImageDrawable(drawable);
                image.setVisibility(View.VISIBLE);
                imageAdd.setVisibility(View.GONE);
            } catch (Exception e) {
                LogUtils.logException(this, "", e);
            }
        }
    }

    /**
     * Only updates the label when the article is in PoetryRepository. Otherwise the label is left
     * untouched.
     */
    private void showPoetry() {
        if (poetryId != -1) {
            Article article = PoetryRepository.getInstance().getArticle(poetryId);
            if (article != null) {
                poetry.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.community_icon_poetry_chosen, 0, 0, 0);
                // The label shows the title in 《》 brackets, followed by the author's name.
                poetry.setText("《" + article.getTitle() + "》" + article.getAuthor().getName());
            }
        }
    }

    /**
     * All three must hold. The bitmap is checked separately by the click handler.
     */
    final boolean canPublish() {
        return !submitting && imageUri != null && poetryId != -1;
    }

    PhotoSourceListener pickerListener = new PhotoSourceListener() {

        @Override
        public void onCameraSelected() {
            openCamera();
        }

        @Override
        public void onGallerySelected() {
            // Recorded before picking so that the cropper later knows the photo's source.
            fromCamera = false;
            CropImage.pickPhoto(CommunityNewImageWorkActivity.this, CropImage.PickPhotoType.GALLERY);
        }
    };

    /**
     * Also called when the cropper returns result code 205, so shooting again keeps fromCamera
     * true.
     */
    final void openCamera() {
        fromCamera = true;
        CropImage.pickPhoto(CommunityNewImageWorkActivity.this, CropImage.PickPhotoType.CAMERA);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.community_activity_new_image_work;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);

        // Request 200 carries the picked photo and opens a fixed-aspect cropper with guidelines
        // and rotation on a translucent black background. Request 203 carries the crop outcome:
        // 205 reopens the camera and 204 is a crop failure.
        if (requestCode == 200) {
            // picture taken or picked: open the cropper
            if (resultCode == Activity.RESULT_OK) {
                CropImage.newCropBuilder(CropImage.getPickedImageUri(this, returnIntent))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .fixAspectRatio()
                        .enableRotation()
                        .setBackgroundColor(Color.parseColor("#B3000000"))
                        .setFromCamera(fromCamera)
                        .build()
                        .start(this);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils.buildTag(this);
            } else {
                LogUtils.logMessage(this, "take/select picture failed");
            }
        } else if (requestCode == 203) {
            // cropper finished
            if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils.buildTag(this);
            } else if (resultCode == 205) {
                openCamera();
            } else if (resultCode == 204) {
                LogUtils.logMessage(this, "crop image failed");
            } else if (resultCode == Activity.RESULT_OK) {
                CropResult cropResult = CropImage.getCropResult(returnIntent);
                if (cropResult != null && cropResult.uri != null) {
                    // The crop result is accepted only when its file exists on disk. It then
                    // becomes imageUri, and the preview and the button are refreshed.
                    File file = new File(cropResult.uri.getPath());
                    if (file.exists()) {
                        imageUri = cropResult.uri;
                        refreshPublishButton();
                        showImage();
                    } else {
                        LogUtils.logMessage(this, "crop image result file not exist: "
                                + cropResult.uri.getPath());
                    }
                } else {
                    LogUtils.logMessage(this, "crop image failed (result == null)");
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing id extra gives -1, which leaves publishing disabled.
                poetryId = returnIntent.getIntExtra(PoetryArticleSearchActivity.articleIdExtra, -1);
                refreshPublishButton();
                showPoetry();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an explicit "deleted" result clears the image; backing out of the viewer
                // keeps it.
                if (returnIntent.getBooleanExtra("deleted", false)) {
                    imageUri = null;
                    refreshPublishButton();
                    showImage();
                }
            }
        }
    }

    /**
     * Does nothing without a bitmap. Otherwise it writes the bitmap as a JPEG of quality 90 to a
     * cache file named by the current milliseconds. It then uploads that file to the poetry image
     * bucket under the object name userId/milliseconds. Any exception thrown while writing or
     * starting the upload is caught and ignored.
     */
    private void uploadImage() {
        if (bitmap != null) {
            try {
                File image = BitmapCacheFiles.getBitmapCacheFile(System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(image);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                if (image.exists()) {
                    final OssUploader uploader = new OssUploader();
                    final String objectName = UserManager.getInstance().getUserId() + "/" +
                            System.currentTimeMillis();
                    uploader.upload(AppState.getAppContext(), OSSApi.getPoetryImageBucket(), objectName,
                            image.getAbsolutePath(), new UploadListener() {
                                @Override
                                public void onSuccess() {
                                    // Puts the bitmap into BitmapLoader's memory cache under the
                                    // new url. It then builds a Feed whose profile carries only
                                    // the user id, with the work class chosen by type: 2 gives
                                    // PaintingWork, any other value CalligraphyWork.
                                    String url = OSSApi.getPoetryImageUrl(objectName);
                                    BitmapLoader.getInstance().putMemoryBitmap(url, bitmap);

                                    Feed feed = new Feed();
                                    Profile profile = new Profile();
                                    profile.setUserId(UserManager.getInstance().getUserId());
                                    feed.setProfile(profile);
                                    feed.setPoetryId(poetryId);
                                    if (type == 2) {
                                        feed.setWork(new PaintingWork(url));
                                    } else {
                                        feed.setWork(new CalligraphyWork(url));
                                    }
                                    feed.setDescription(desc.getText().toString());

                                    CommunityUtils.postFeed(CommunityNewImageWorkActivity.this,
                                            feed, new ApiCallback<Void>() {
                                                @Override
                                                public void onError(@Nullable Throwable throwable) {
                                                    // A failed post re-enables publishing; on success,
                                                    // submitting stays true.
                                                    super.onError(throwable);
                                                    submitting = false;
                                                }
                                            });
                                }

                                @Override
                                public void onFailure() {
                                    // An upload failure shows a toast and re-enables publishing.
                                    ToastUtils.showResultToast("上传图片失败", false);
                                    submitting = false;
                                }
                            });
                }
            } catch (Throwable e) {
            }
        }
    }
}
