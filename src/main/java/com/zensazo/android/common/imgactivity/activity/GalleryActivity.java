/*
 * Pages through images parsed from the JSON "gallery_data" extra and acts as the host for its
 * pager adapter. onCreate reads the data and flags, then opens the pager at the stored index. The
 * static getters give other classes the data and flags. deleteItem changes galleryData in place,
 * refreshes the adapter and sets the result. saveImage looks up a bitmap and file for an item and
 * hands both to the album saver.
 */
package com.zensazo.android.common.imgactivity.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imgactivity.data.GalleryAttachment;
import com.zensazo.android.common.imgactivity.data.GalleryData;
import com.zensazo.android.common.imgactivity.data.GalleryItem;

import java.io.File;
import java.util.List;

import unnamed.BindView;
import unnamed.BitmapLoader;
import unnamed.GalleryHost;
import unnamed.GalleryPagerAdapter;
import unnamed.ImageSaver;
import unnamed.ImageUtils;
import unnamed.JsonUtils;
import unnamed.LogUtils;
import unnamed.StringUtils;
import unnamed.UrlParams;

/**
 * Pages through the images of the "gallery_data" extra, starting at its index. With "deletable",
 * each deletion is returned as RESULT_OK with the remaining "gallery_data".
 */
public class GalleryActivity extends BaseActivity implements GalleryHost {
    @BindView(resId = R.id.pager)
    ViewPager pager;

    GalleryData galleryData;
    boolean deletable;
    boolean savable;
    boolean deleteConfirm;
    GalleryPagerAdapter adapter;

    /**
     * These read package-private fields, so they return null or false until onCreate has set them.
     */
    public static GalleryData getGalleryData(GalleryActivity activity) {
        return activity.galleryData;
    }

    public static boolean isDeletable(GalleryActivity activity) {
        return activity.deletable;
    }

    public static boolean isSavable(GalleryActivity activity) {
        return activity.savable;
    }

    public static boolean isDeleteConfirm(GalleryActivity activity) {
        return activity.deleteConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryData = JsonUtils.fromJson(getIntent().getStringExtra("gallery_data"), GalleryData.class);
        // When parsing gives null or no items, the activity closes before the flags and pager are
        // set up.
        if (galleryData == null || galleryData.getCount() == 0) {
            finish();
            return;
        }
        // Each flag defaults to false when the extra is absent.
        deletable = getIntent().getBooleanExtra("deletable", false);
        savable = getIntent().getBooleanExtra("savable", false);
        deleteConfirm = getIntent().getBooleanExtra("delete_confirm", false);
        adapter = new GalleryPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Opens at the item index carried inside the data.
        pager.setCurrentItem(galleryData.getIndex());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.imgactivity_activity_gallery;
    }

    /**
     * Removes the item on screen; the gallery closes once it is empty.
     */
    @Override
    public void deleteItem() {
        // Removes by the pager's current position, so the page on screen is the one deleted. The
        // adapter is notified straight after so the pager drops that page.
        galleryData.removeItem(pager.getCurrentItem());
        adapter.notifyDataSetChanged();
        // The result is set again on every deletion with the whole remaining list, so the caller
        // gets the latest list. After the last deletion it holds an empty gallery.
        Intent data = new Intent();
        data.putExtra("gallery_data", galleryData.writeJson());
        setResult(Activity.RESULT_OK, data);
        if (galleryData.getCount() == 0) {
            finish();
        }
    }

    @Override
    public void saveImage(GalleryItem item) {
        Bitmap bitmap = null;
        File file = null;
        try {
            // A local uri is decoded with sizes of 2048 by 2048 and its path used as the file.
            // Otherwise the same sizes are added to the base url, and the cached bitmap and
            // disk-cache file are looked up.
            if (StringUtils.isNotBlank(item.getUriString())) {
                Uri uri = Uri.parse(item.getUriString());
                bitmap = ImageUtils.decodeBitmap(uri, 2048, 2048, true, false);
                file = new File(uri.getPath());
            } else {
                String url = UrlParams.addSizeParams(item.getBaseUrl(), 2048, 2048, true);
                bitmap = BitmapLoader.getInstance().loadCachedBitmap(url);
                file = BitmapLoader.getInstance().getDiskCacheFile(url);
            }
        } catch (Exception e) {
            // A failure is logged, and the save still runs with whatever bitmap and file were
            // obtained, possibly null.
            LogUtils.logException(this, "", e);
        }
        ImageSaver.saveImageToAlbum(this, bitmap, file);
    }

    /**
     * No overlays in this app.
     */
    @Override
    public List<GalleryAttachment> getAttachments() {
        // Returns null, not an empty list.
        return null;
    }
}
