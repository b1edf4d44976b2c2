/*
 * Base view for one image tile, holding its GalleryItem and the ItemListener set through
 * setDelegate. The getters read from item, so item must be set before they are called.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zensazo.android.common.imgactivity.data.GalleryItem;
import com.zensazo.android.common.layout.YtkRelativeLayout;

public abstract class ImageItemView extends YtkRelativeLayout {
    protected static final int defaultBackgroundRes;
    protected GalleryItem item;
    protected ItemListener delegate;

    public ImageItemView(final Context context) {
        super(context);
    }

    public Uri getUri() {
        // An empty or null URI string yields null instead of being parsed.
        if (TextUtils.isEmpty(this.item.getUriString())) {
            return null;
        }
        return Uri.parse(this.item.getUriString());
    }

    public String getImageId() {
        return this.item.getImageId();
    }

    public GalleryItem getData() {
        return this.item;
    }

    public void setDelegate(final ItemListener delegate) {
        this.delegate = delegate;
    }

    static {
        defaultBackgroundRes = ImageDrawableIds.imgactivity_default_img_bg;
    }
}
