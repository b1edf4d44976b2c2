/*
 * Displays one image in a zoomable TouchImageView, taken either from a local "uri" extra or a
 * remote "url" extra. loadIntentExtras reads both of these and the delete flag, and onCreate
 * finishes at once when neither gives a source. A local image is decoded on the main thread within
 * 2048x2048. A remote one is loaded by BitmapLoader on the AsyncTask thread pool and set in
 * onPostExecute. When the delete flag is set, the right title-bar button returns RESULT_OK with
 * "deleted" true and closes the activity.
 */
package com.vallenix.android.zebripoetry.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imgactivity.ui.TouchImageView;
import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.util.StatusBarUtils;

import unnamed.BindView;
import unnamed.BitmapLoader;
import unnamed.ImageUtils;
import unnamed.LogUtils;
import unnamed.MessageActivityBase;
import unnamed.StringUtils;

public class CommunityImageActivity extends BaseActivity {
    final static String logTag = CommunityImageActivity.class.getSimpleName();

    /**
     * The key is the simple class name plus a suffix, giving "CommunityImageActivity.show.delete";
     * callers set it to true to get the delete button.
     */
    public final static String SHOW_DELETE_EXTRA = logTag + ".show.delete";

    private boolean showDelete;

    @BindView(resId = R.id.title_bar)
    private BackBar titleBar;

    @BindView(resId = R.id.touch_image)
    TouchImageView touchImage;

    String imageUrl;

    private Uri imageUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.poetry_bg_001));

        if (!loadIntentExtras()) {
            finish();
            return;
        }
        if (showDelete) {
            titleBar.setRightDrawableId(R.drawable.community_icon_image_clear);
            titleBar.setDelegate(new MessageActivityBase() {
                @Override
                public void onRightClick() {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("deleted", true);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            });
        }
        // A parsed uri takes precedence; the url is only used when no uri was given.
        if (imageUri != null) {
            // local image: decode it directly
            try {
                Bitmap bitmap = ImageUtils.decodeBitmap(imageUri, 2048, 2048, true, false);
                touchImage.setImageBitmap(bitmap);
            } catch (Exception e) {
                LogUtils.logException(this, "", e);
            }
        } else {
            // remote image: load it in the background
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapLoader.getInstance().loadBitmap(imageUrl);
                    } catch (Throwable e) {
                        // Any load error yields null, and onPostExecute then leaves the view
                        // without an image.
                        LogUtils.logException(logTag, "", e);
                        bitmap = null;
                    }
                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    if (bitmap != null) {
                        touchImage.setImageBitmap(bitmap);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Returns whether there is something to show: a uri, or a url that is not blank. A failure to
     * parse the "uri" extra is swallowed and leaves imageUri null. With url "  " and no uri, the
     * result is false.
     */
    private boolean loadIntentExtras() {
        try {
            if (getIntent().hasExtra("uri")) {
                imageUri = Uri.parse(getIntent().getStringExtra("uri"));
            }
        } catch (Throwable e) {
        }
        imageUrl = getIntent().getStringExtra("url");

        showDelete = getIntent().getBooleanExtra(SHOW_DELETE_EXTRA, false);

        return imageUri != null || !StringUtils.isBlank(imageUrl);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.community_activity_image;
    }
}
