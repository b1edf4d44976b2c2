package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import org.parceler.Parcel;

/**
 * A note on [startIndex, endIndex) of the article's joined content lines; content is plain text.
 */
@Parcel
public class Comment extends BaseData {
    private int startIndex;
    private int endIndex;
    private String content;

    public Comment() {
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
