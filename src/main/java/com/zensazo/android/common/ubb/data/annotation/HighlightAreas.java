/*
 * Keeps the ordered highlight areas for one setId and contentId pair, with methods to look up, add
 * and delete areas.
 */
package com.zensazo.android.common.ubb.data.annotation;

import android.support.annotation.Nullable;

import com.zensazo.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class HighlightAreas extends BaseData {
    private long setId;
    private int contentId;
    private List<HighlightArea> highlightAreaList;

    /**
     * Leaves the list null; only the two-argument constructor creates it, and every list method
     * needs it.
     */
    public HighlightAreas() {

    }

    public HighlightAreas(long setId, int contentId) {
        this.setId = setId;
        this.contentId = contentId;
        this.highlightAreaList = new ArrayList<>();
    }

    public long getSetId() {
        return setId;
    }

    public void setSetId(long setId) {
        this.setId = setId;
    }

    public int getContentId() {
        return contentId;
    }

    /**
     * Matches by equals and returns -1 when the area is absent.
     */
    public int index(HighlightArea area) {
        return highlightAreaList.indexOf(area);
    }

    @Nullable
    public HighlightArea get(int i) {
        return CollectionUtils.getOrDefault(highlightAreaList, i, null);
    }

    public List<HighlightArea> getHighlightAreaList() {
        return highlightAreaList;
    }

    public void add(HighlightArea area) {
        highlightAreaList.add(area);
    }

    public void add(List<HighlightArea> highlightAreaList) {
        this.highlightAreaList.addAll(highlightAreaList);
    }

    /**
     * Removes only the first equal element, whereas the list form removes every element equal to
     * any element of the argument.
     */
    public void delete(HighlightArea area) {
        highlightAreaList.remove(area);
    }

    public void delete(List<HighlightArea> highlightAreaList) {
        this.highlightAreaList.removeAll(highlightAreaList);
    }
}
