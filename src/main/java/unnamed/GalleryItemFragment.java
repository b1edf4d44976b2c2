/*
 * Fragment that shows one GalleryItem in a TouchImageView, configured by arguments that
 * newInstance packs: the item as JSON plus the deletable, savable and delete-confirm flags.
 * onCreate parses these. onContentReady hides both buttons and loads the image, either decoded
 * from a local URI or fetched for the base URL with 2048 x 2048 size parameters, while a cached
 * preview is shown. Every full-image path ends in showBitmap, which reveals the permitted buttons
 * and binds the host's attachments. Delete reaches the host directly or after the confirm dialog's
 * broadcast. The hosting activity must implement GalleryHost, since it is cast to it without a
 * check.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.imgactivity.data.GalleryAttachment;
import com.zensazo.android.common.imgactivity.data.GalleryItem;
import com.zensazo.android.common.imgactivity.ui.TouchImageView;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class GalleryItemFragment extends LayoutFragment {
    @BindView(resName = "delete")
    private View deleteView;
    @BindView(resName = "touch_image")
    public TouchImageView touchImage;
    @BindView(resName = "save")
    private View saveView;
    /**
     * Parsed from the "gallery_item" argument in onCreate; left unset when parsing throws.
     */
    public GalleryItem galleryItem;
    private boolean deletable;
    private boolean savable;
    /**
     * When true, delete opens ConfirmRemoveDialog instead of calling the host at once.
     */
    boolean deleteConfirm;

    @Override
    protected final View createContentView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        LogUtils.buildTag(this);
        return layoutInflater.inflate(LayoutIds.imgactivity_fragment_gallery, viewGroup, false);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        LogUtils.buildTag(this);
        super.onCreate(bundle);
        // Keys must match those written by newInstance; a missing boolean key reads as false.
        this.deletable = this.getArguments().getBoolean("deletable");
        this.savable = this.getArguments().getBoolean("savable");
        this.deleteConfirm = this.getArguments().getBoolean("delete_confirm");
        final String s = this.getArguments().getString("gallery_item");
        try {
            this.galleryItem = JsonUtils.fromJson(s, GalleryItem.class);
        } catch (Exception ex) {
            LogUtils.logException(this, "", ex);
            // On a parse failure the fragment asks to leave the page through goBack.
            this.goBack();
        }
    }

    @Override
    protected final void onContentReady() {
        super.onContentReady();
        // Buttons stay hidden until showBitmap has a full image, so a page that never loads offers
        // no save or delete.
        this.deleteView.setVisibility(View.GONE);
        this.saveView.setVisibility(View.GONE);
        this.touchImage.setSupportDoubleClick(true);
        // A single tap on the image leaves the page.
        this.touchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                GalleryItemFragment.this.goBack();
            }
        });
        // A local URI takes precedence over the base URL and is decoded in this call, with 2048 as
        // both size limits.
        if (StringUtils.isNotBlank(this.galleryItem.getUriString())) {
            try {
                final Uri parse = Uri.parse(this.galleryItem.getUriString());
                final Bitmap decodeBitmap = ImageUtils.decodeBitmap(parse, 2048, 2048, true, false);
                this.showBitmap(decodeBitmap);
            } catch (IOException ex) {
                LogUtils.logException(this, "", ex);
            } catch (OutOfMemoryError outOfMemoryError) {
                ToastUtils.showToast(ImageStringIds.imgactivity_tip_image_upload_out_of_memory);
                LogUtils.logException(this, "", outOfMemoryError);
            }
        } else {
            // The same sized URL string serves both the cache lookup and the async fetch.
            final String addSizeParams = UrlParams.addSizeParams(this.galleryItem.getBaseUrl(), 2048, 2048, true);
            final Bitmap loadCachedBitmap = BitmapLoader.getInstance().loadCachedBitmap(addSizeParams);
            if (loadCachedBitmap != null) {
                this.showBitmap(loadCachedBitmap);
            } else {
                // Show the cached preview while the full-size image loads
                final Bitmap loadCachedBitmap2 = BitmapLoader.getInstance().loadCachedBitmap(this.galleryItem.getPreviewUrl());
                if (loadCachedBitmap2 != null) {
                    // The preview is set directly, not through showBitmap, so buttons and
                    // attachments wait for the full image.
                    this.touchImage.setImageBitmap(loadCachedBitmap2);
                }
                // Only a non-null result is shown; on failure the preview, if any, stays and the
                // buttons remain hidden.
                BitmapLoader.getInstance().asyncGetBitmap(addSizeParams, true, new BitmapCallback() {
                    @Override
                    public final void onResult(@Nullable final Bitmap o) {
                        final Bitmap bitmap = o;
                        if (bitmap != null) {
                            showBitmap(bitmap);
                        }
                    }
                });
            }
        }
        this.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Without confirmation, the host deletes at once. Otherwise ConfirmRemoveDialog is
                // shown, and the deletion waits for its button broadcast in onBroadcast.
                if (!deleteConfirm) {
                    final GalleryHost galleryHost = (GalleryHost) getActivity();
                    final GalleryItem galleryItem = GalleryItemFragment.this.galleryItem;
                    galleryHost.deleteItem();
                } else {
                    fragmentHelper.showDialog(ConfirmRemoveDialog.class);
                }
            }
        });
        // Save hands the host the parsed item rather than the bitmap.
        this.saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                ((GalleryHost) getActivity()).saveImage(GalleryItemFragment.this.galleryItem);
            }
        });
    }

    /**
     * Shared end point of the local, cached and async paths: it sets the bitmap, shows only the
     * buttons the flags allow, and binds each non-null attachment to the item, bitmap and view.
     */
    private void showBitmap(final Bitmap bitmap) {
        this.touchImage.setImageBitmap(bitmap);
        if (this.deletable) {
            this.deleteView.setVisibility(View.VISIBLE);
        }
        if (this.savable) {
            this.saveView.setVisibility(View.VISIBLE);
        }
        // The async callback can arrive after the fragment is detached, so the activity is checked
        // for null first.
        if (this.getActivity() != null) {
            final List<GalleryAttachment> attachments = ((GalleryHost) this.getActivity()).getAttachments();
            if (!CollectionUtils.isEmpty(attachments)) {
                final Iterator<GalleryAttachment> iterator = attachments.iterator();
                while (iterator.hasNext()) {
                    final GalleryAttachment galleryAttachment = iterator.next();
                    if (galleryAttachment != null) {
                        galleryAttachment.bindDataAndInvalidate(this.galleryItem, bitmap, this.touchImage);
                    }
                }
            }
        }
    }

    /**
     * Leaves the page through the activity's back handling; it does nothing while the fragment is
     * detached.
     */
    final void goBack() {
        if (this.getActivity() != null) {
            this.getActivity().onBackPressed();
        }
    }

    @Override
    public final BroadcastConfig onCreateBroadcastConfig() {
        // Subscribes to dialog button broadcasts so the confirm dialog's answer reaches
        // onBroadcast.
        return super.onCreateBroadcastConfig().addListener("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void onBroadcast(final Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            // Deletes only when the message is for this fragment and ConfirmRemoveDialog; other
            // actions go to the superclass.
            if (new DialogButtonMessage(intent).isFor(this, ConfirmRemoveDialog.class)) {
                ((GalleryHost) this.getActivity()).deleteItem();
            }
        } else {
            super.onBroadcast(intent);
        }
    }

    /**
     * Packs the item as JSON and the three flags into the arguments, which survive fragment
     * re-creation; onCreate reads the same keys.
     */
    public static GalleryItemFragment newInstance(final GalleryItem galleryItem, final boolean deletable, final boolean savable, final boolean deleteConfirm) {
        final Bundle arguments = new Bundle();
        arguments.putString("gallery_item", galleryItem.writeJson());
        arguments.putBoolean("deletable", deletable);
        arguments.putBoolean("savable", savable);
        arguments.putBoolean("delete_confirm", deleteConfirm);
        final GalleryItemFragment galleryItemFragment = new GalleryItemFragment();
        galleryItemFragment.setArguments(arguments);
        return galleryItemFragment;
    }
}
