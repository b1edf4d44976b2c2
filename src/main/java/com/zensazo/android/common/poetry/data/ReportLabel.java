/*
 * Holds two index bounds and a type code, with the four LABEL_ constants giving codes 1 to 4. The
 * fields are set only by the constructors and have no setters. Nothing here checks that type is
 * one of the constants or that the start lies below the end.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ReportLabel extends BaseData {

    public static final int LABEL_WRONG = 1;
    public static final int LABEL_CORRECT = 2;
    public static final int LABEL_HINT = 3;
    public static final int LABEL_RECTIFY = 4;

    /**
     * 开始下标
     */
    private int startIndexInclusive;

    /**
     * 结束下标
     */
    private int endIndexExclusive;

    /**
     * 类型，参见@link LABEL_WRONG @link LABEL_CORRECT @link LABEL_HINT @link LABEL_RECTIFY
     */
    private int type;

    public ReportLabel() {
    }

    @ParcelConstructor
    public ReportLabel(int startIndexInclusive, int endIndexExclusive, int type) {
        this.startIndexInclusive = startIndexInclusive;
        this.endIndexExclusive = endIndexExclusive;
        this.type = type;
    }

    public int getStartIndexInclusive() {
        return startIndexInclusive;
    }

    public int getEndIndexExclusive() {
        return endIndexExclusive;
    }

    public int getType() {
        return type;
    }
}
