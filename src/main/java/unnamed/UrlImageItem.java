/*
 * Tile for an image already at a URL: setImageUrl stores the URL as both base and preview and
 * loads it as given, without size parameters.
 */
package unnamed;

import android.content.Context;

public final class UrlImageItem extends UploadImageItem {
    public UrlImageItem(final Context context) {
        super(context);
    }

    public final void setImageUrl(final String url) {
        this.item.setBaseUrl(url);
        this.item.setPreviewUrl(url);
        this.asyncImage.loadImage(url, UploadImageItem.defaultBackgroundRes);
    }

    public static int getItemMargin() {
        return SizeConstants.margin10;
    }

    public static int getItemSize() {
        // Same four-across, five-margin layout as UploadImageRow.getItemWidth, but based on
        // SizeConstants.screenWidth.
        return (SizeConstants.screenWidth - getItemMargin() * 5) / 4;
    }
}
