/*
 * Plain author record with getters only. Author$$Parcelable sets its fields through the name
 * strings id, name, dynasty and introduction, so those names must stay in step.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import org.parceler.Parcel;

/**
 * Author of an article, looked up through Article.authorId.
 */
@Parcel
public class Author extends BaseData {
    private int id;
    private String name;
    private String dynasty;
    private String introduction;

    public Author() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDynasty() {
        return dynasty;
    }

    public String getIntroduction() {
        return introduction;
    }
}
