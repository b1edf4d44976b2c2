/*
 * Abstract controller for a set of URL images in imageContainer. setImages rebuilds one square
 * item per URL through the subclass's createItem. A click reported to itemListener packs the data
 * of all imageItems into a GalleryData, marks the clicked index and passes it to onDataChanged.
 */
package unnamed;

import android.widget.LinearLayout;

import com.zensazo.android.common.imgactivity.data.GalleryData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ImageGridController implements ViewHolderMarker {
    @BindView(resName = "container_image")
    public LinearLayout imageContainer;
    public List<UrlImageItem> imageItems;
    public ItemListener itemListener;

    public ImageGridController() {
        this.itemListener = new ItemListener() {
            @Override
            public final void onItemClick(final ImageItemView imageItemView) {
                final GalleryData galleryData = new GalleryData(imageItems.size());
                final Iterator<UrlImageItem> iterator = imageItems.iterator();
                while (iterator.hasNext()) {
                    galleryData.addItem(iterator.next().getData());
                }
                // indexOf compares the clicked view with the list entries and gives -1 when it is
                // not in imageItems.
                galleryData.setIndex(imageItems.indexOf(imageItemView));
                ImageGridController.this.onDataChanged(galleryData);
            }
        };
    }

    public final void setImages(final List<String> list) {
        final int itemSize = UrlImageItem.getItemSize();
        // The first call only allocates the list; later calls clear both the list and the
        // container, so imageContainer must be injected by then.
        if (this.imageItems == null) {
            this.imageItems = new ArrayList<UrlImageItem>();
        } else {
            this.imageItems.clear();
            this.imageContainer.removeAllViews();
        }
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each item is square, using getItemSize for both sides.
            this.createItem(itemSize, itemSize).setImageUrl(iterator.next());
        }
    }

    protected abstract void onDataChanged(GalleryData p0);

    protected abstract UrlImageItem createItem(int p0, int p1);
}
