/*
 * Row of UploadImageItem tiles. addItem creates a tile of the requested size, adds a left margin,
 * registers it in both the container and the list, and makes its image view fill the tile with
 * FIT_XY until ScaleTypeCallback switches it to CENTER_CROP after a load.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zensazo.android.common.base.activity.YtkActivity;

public final class UploadImageRow extends ImageRow<UploadImageItem> {
    protected static final int itemMargin = SizeConstants.margin10;

    public UploadImageRow(final YtkActivity ytkActivity, final LinearLayout linearLayout) {
        super(ytkActivity, linearLayout);
    }

    public final UploadImageItem addItem(final int width, final int height) {
        final UploadImageItem uploadImageItem = new UploadImageItem(this.getActivity());
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(itemMargin, 0, 0, 0);
        this.container.addView(uploadImageItem, layoutParams);
        this.items.add(uploadImageItem);
        final ImageView theImageView = uploadImageItem.getImageView();
        // -1 is MATCH_PARENT for both width and height.
        theImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        theImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        uploadImageItem.setImageLoadedCallback(new ScaleTypeCallback(theImageView));
        return uploadImageItem;
    }

    public static int getItemWidth() {
        // Four tiles across the screen with five margins; for example, a 1080 px width and a 20 px
        // margin give (1080 - 100) / 4 = 245.
        return (DeviceUtils2.getDisplayMetrics().widthPixels - itemMargin * 5) / 4;
    }
}
