/*
 * Holds a sentence with its author name, article id, title and type through getters only. No
 * constructor or setter here assigns the fields, and unlike the parcelable types beside it, it has
 * no @Parcel annotation.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

public class Sentence extends BaseData {

    /**
     * 诗句内容
     */
    private String sentence;

    /**
     * 作者
     */
    private String authorName;

    /**
     * 文章id
     */
    private int articleId;

    /**
     * 诗词标题
     */
    private String title;

    /**
     * 诗句类型
     */
    private int type;

    public String getSentence() {
        return sentence;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
