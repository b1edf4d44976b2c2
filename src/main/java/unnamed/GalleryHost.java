/*
 * Callbacks GalleryItemFragment expects from its hosting activity: save an item's image, delete,
 * and supply attachments bound to the shown bitmap.
 */
package unnamed;

import com.zensazo.android.common.imgactivity.data.GalleryAttachment;
import com.zensazo.android.common.imgactivity.data.GalleryItem;

import java.util.List;

public interface GalleryHost {
    void saveImage(GalleryItem item);
    void deleteItem();
    List<GalleryAttachment> getAttachments();
}
