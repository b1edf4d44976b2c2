/*
 * Shows the image at the "url" extra full screen, loading it off the main thread. The rotate and
 * save buttons appear only after a successful load. onCreate reads the extras, shows the optional
 * placeholder and sets up the listeners. It then starts the load, whose result becomes the bitmap
 * field that the save button reads.
 */
package com.zensazo.android.common.imgactivity.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imgactivity.ui.TouchImageView;

import unnamed.BindView;
import unnamed.BitmapLoader;
import unnamed.ImageSaver;
import unnamed.LogUtils;
import unnamed.StringUtils;

/**
 * One image full screen, from the "url" extra. "image_id" is shown until the image has loaded,
 * "cover_color" is laid over it, and "rotatable" / "savable" offer rotating and saving. A tap
 * closes the screen.
 */
public class ImageActivity extends BaseActivity {
    @BindView(resId = R.id.touch_image)
    TouchImageView touchImage;
    @BindView(resName = "cover")
    View coverView;
    @BindView(resName = "rotate")
    View rotateView;
    @BindView(resName = "save")
    View saveView;

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String url = getIntent().getStringExtra("url");
        // A blank url closes the screen before anything is set up.
        if (StringUtils.isBlank(url)) {
            finish();
            return;
        }
        int imageId = getIntent().getIntExtra("image_id", 0);
        // 0 means no placeholder.
        if (imageId != 0) {
            touchImage.setImageResource(imageId);
        }
        // With no extra, the colour is 0, which is fully transparent in Android's ARGB ints.
        coverView.setBackgroundColor(getIntent().getIntExtra("cover_color", 0));
        // Both buttons stay hidden until onPostExecute gets a bitmap, so they aren't offered
        // before an image exists.
        rotateView.setVisibility(View.GONE);
        saveView.setVisibility(View.GONE);
        touchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read now and declared final so the task's callback can use them.
        final boolean rotatable = getIntent().getBooleanExtra("rotatable", false);
        final boolean savable = getIntent().getBooleanExtra("savable", false);
        rotateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                touchImage.rotate();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is read when the button is clicked, and the file is the disk-cache
                // entry for the same url.
                ImageSaver.saveImageToAlbum(ImageActivity.this, bitmap, BitmapLoader.getInstance().getDiskCacheFile(url));
            }
        });
        // Runs on the thread pool, so the load doesn't queue behind other AsyncTasks on the serial
        // executor.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    return BitmapLoader.getInstance().loadBitmap(url);
                } catch (Throwable e) {
                    LogUtils.logException("ImageActivity", "", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // A failed load leaves the placeholder on screen and both buttons hidden.
                if (result != null) {
                    bitmap = result;
                    touchImage.setImageBitmap(result);
                    rotateView.setVisibility(rotatable ? View.VISIBLE : View.GONE);
                    saveView.setVisibility(savable ? View.VISIBLE : View.GONE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.imgactivity_activity_image;
    }
}
