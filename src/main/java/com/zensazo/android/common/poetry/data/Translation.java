package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import org.parceler.Parcel;

/**
 * The translation of [startIndex, endIndex) of the article's joined content lines; content is UBB.
 */
@Parcel
public class Translation extends BaseData {
    private int startIndex;
    private int endIndex;
    private String content;

    public Translation() {
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getContent() {
        return content;
    }
}
