package com.zensazo.android.common.imgactivity.data;

import com.zensazo.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The images GalleryActivity pages through, and the one to show first.
 */
public class GalleryData extends BaseData {

    private List<GalleryItem> items;
    private int index;

    public GalleryData() {
        items = new ArrayList<GalleryItem>();
    }

    public GalleryData(int capacity) {
        items = new ArrayList<GalleryItem>(capacity);
    }

    public void addItem(GalleryItem item) {
        items.add(item);
    }

    public GalleryItem getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Items are compared by content, since pages hold copies read back from JSON. -1 if absent.
     */
    public int indexOfItem(GalleryItem item) {
        String json = item.writeJson();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).writeJson().equals(json)) {
                return i;
            }
        }
        return -1;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
