/*
 * Image tile that shows either a local image by URI (from cache, else via a UriBitmapTask) or a
 * remote one by base URL with size parameters. It tracks upload status on its GalleryItem through
 * a progress bar and an uploaded icon. initView inflates the layout, injects the annotated views,
 * routes clicks to the delegate and starts the tile with a fresh item of status NONE. bindItem
 * swaps in the caller's item and picks the local or remote path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zensazo.android.common.asyncimage.AsyncImageView;
import com.zensazo.android.common.imgactivity.data.GalleryItem;

public class UploadImageItem extends ImageItemView {
    @BindView(resName = "async_image")
    protected AsyncImageView asyncImage;
    @BindView(resName = "progress_bar")
    private View progressBar;
    @BindView(resName = "image_uploaded")
    private ImageView uploadedIcon;

    public UploadImageItem(final Context context) {
        super(context);
        // asyncImage is usable here only because initView, which injects it, runs during
        // super(context).
        this.asyncImage.setClickable(true);
    }

    @Override
    protected final void initView(final Context context, final LayoutInflater layoutInflater, final AttributeSet set) {
        super.initView(context, layoutInflater, set);
        layoutInflater.inflate(LayoutRes.imgactivity_view_upload_image, this, true);
        ViewInjector.injectView(this, this);
        // Clicks are ignored until setDelegate has supplied a listener.
        this.asyncImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                if (UploadImageItem.this.delegate != null) {
                    UploadImageItem.this.delegate.onItemClick(UploadImageItem.this);
                }
            }
        });
        this.asyncImage.setAdjustViewBounds(true);
        this.asyncImage.nightMode = false;
        // This starting item lets setShowUploadedIcon and loadLocalImage work before bindItem is
        // called.
        this.item = new GalleryItem();
        this.item.setStatus(GalleryItem.Status.NONE);
        this.item.setShowUploadedIcon(true);
    }

    /**
     * Stores the caller's item itself, so later status and URL updates change that same
     * GalleryItem.
     */
    public final void bindItem(final GalleryItem item, final int width, final int height) {
        this.item = item;
        if (StringUtils.isNotBlank(item.getUriString())) {
            this.loadLocalImage(item.getUriString(), width, height);
        } else {
            final String imageId = item.getImageId();
            final String baseUrl = item.getBaseUrl();
            this.item.setImageId(imageId);
            this.item.setBaseUrl(baseUrl);
            // The URL is sized to the tile and also stored as previewUrl, which
            // GalleryItemFragment looks up in the cache as its preview.
            final String addSizeParams = UrlParams.addSizeParams(baseUrl, width, height, false);
            this.asyncImage.loadImage(addSizeParams, UploadImageItem.defaultBackgroundRes);
            this.item.setPreviewUrl(addSizeParams);
            // Remote items are always marked uploaded here.
            this.markUploaded(imageId);
        }
        // Marks a local item that is already uploaded; for remote items this repeats the earlier
        // marking.
        if (item.getStatus() == GalleryItem.Status.UPLOADED) {
            this.markUploaded(item.getImageId());
        }
    }

    /**
     * Records the URI on the current item, shows the default background as a preview and switches
     * the view to LOCAL mode before loading.
     */
    public final void loadLocalImage(final String uriString, final int width, final int height) {
        this.item.setUriString(uriString);
        final Uri parse = Uri.parse(uriString);
        this.asyncImage.setPreviewImage(UploadImageItem.defaultBackgroundRes);
        this.asyncImage.mode = AsyncImageView.Mode.LOCAL;
        // The cache key is built from the URI and the requested size.
        final String buildLocalKey = BitmapLoader.buildLocalKey(parse, width, height, false);
        final Bitmap loadCachedBitmap = BitmapLoader.getInstance().loadCachedBitmap(buildLocalKey);
        if (loadCachedBitmap != null) {
            this.asyncImage.setImageBitmap(loadCachedBitmap);
            // A cache hit skips the load task, so the loaded notification is raised here directly.
            this.asyncImage.notifyLoaded(true);
        } else {
            this.asyncImage.startLoadTask(new UriBitmapTask(this.asyncImage, this.asyncImage, parse, width, height));
        }
    }

    public ImageView getImageView() {
        return this.asyncImage;
    }

    public void setImageLoadedCallback(final ImageLoadCallback imageLoadCallback) {
        this.asyncImage.setImageLoadedCallback(imageLoadCallback);
    }

    public void setShowUploadedIcon(final boolean showUploadedIcon) {
        this.item.setShowUploadedIcon(showUploadedIcon);
    }

    /**
     * Status and id always update; the icon and progress bar change only when showUploadedIcon is
     * set.
     */
    private void markUploaded(final String imageId) {
        this.item.setStatus(GalleryItem.Status.UPLOADED);
        if (this.item.isShowUploadedIcon()) {
            this.progressBar.setVisibility(View.GONE);
            this.uploadedIcon.setVisibility(View.VISIBLE);
        }
        this.item.setImageId(imageId);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // After the base theme is applied, the uploaded icon gets its image through the theme
        // plugin.
        this.getThemePlugin().applyImageResource(this.uploadedIcon, ImageDrawableIds.imgactivity_icon_upload_success);
    }
}
