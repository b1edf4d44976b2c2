/*
 * Groups highlight ranges between an up and a down position, and may hold other refine areas
 * nested inside it. addOneLevelAnnotation flattens a nested group by one level as it merges it in.
 * shiftXPositionBy moves this area and its direct refine-area children together.
 */
package com.zensazo.android.common.ubb.data.annotation;

import com.zensazo.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.HighlightRange;
import unnamed.UbbPosition;

public class AnnotationRefineArea extends BaseData implements HighlightRange{
    private UbbPosition upPosition;
    private UbbPosition downPosition;
    private List<HighlightRange> annotationAreaList;

    /**
     * Starts with fresh positions and an empty list, so the getters never return null until a
     * setter passes one in.
     */
    public AnnotationRefineArea() {
        this.upPosition = new UbbPosition();
        this.downPosition = new UbbPosition();
        this.annotationAreaList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later calls to add write into that list. The clear only
     * empties the list made by this().
     */
    public AnnotationRefineArea(List<HighlightRange> annotationAreaList) {
        this();
        this.annotationAreaList.clear();
        this.annotationAreaList = annotationAreaList;
    }

    @Override
    public UbbPosition getUpUbbPosition() {
        return upPosition;
    }

    public void setUpUbbPosition(UbbPosition upPosition) {
        this.upPosition = upPosition;
    }

    @Override
    public UbbPosition getDownUbbPosition() {
        return downPosition;
    }

    public void setDownUbbPosition(UbbPosition downPosition) {
        this.downPosition = downPosition;
    }

    public List<HighlightRange> getAnnotationAreaList() {
        return annotationAreaList;
    }

    public void setAnnotationAreaList(List<HighlightRange> annotationAreaList) {
        this.annotationAreaList = annotationAreaList;
    }

    public void add(HighlightRange area) {
        annotationAreaList.add(area);
    }

    /**
     * If the first entry of area is not a refine area (a null first entry included), area is added
     * whole. Otherwise only those children that are refine areas with a non-refine first entry are
     * added. Other children, and anything nested deeper, are dropped.
     */
    public void addOneLevelAnnotation(AnnotationRefineArea area) {
        if (!(area.get(0) instanceof AnnotationRefineArea)) {
            add(area);
        } else {
            for (HighlightRange one : area.getAnnotationAreaList()) {
                if (!(one instanceof AnnotationRefineArea)) {
                    continue;
                }
                if (!(((AnnotationRefineArea) one).get(0) instanceof AnnotationRefineArea)) {
                    add(one);
                }
            }
        }
    }

    public HighlightRange get(int i) {
        return CollectionUtils.getOrDefault(annotationAreaList, i, null);
    }

    /**
     * Moves the top of both positions by pos, negated when up is true; for example, pos 10 with up
     * true lowers each top by 10. Only direct children that are refine areas move. Other ranges,
     * and deeper levels, keep their tops.
     */
    public void shiftXPositionBy(float pos, boolean up) {
        if (up) {
            pos = -pos;
        }
        upPosition.top += pos;
        downPosition.top += pos;
        for (HighlightRange annotationArea : annotationAreaList) {
            if (annotationArea instanceof AnnotationRefineArea) {
                annotationArea.getUpUbbPosition().top += pos;
                annotationArea.getDownUbbPosition().top += pos;
            }
        }
    }
}
