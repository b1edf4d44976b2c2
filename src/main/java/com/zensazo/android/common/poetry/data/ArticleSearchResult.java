package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

/**
 * One hit of the local poem search: the article, its author, title and the matching (or digest)
 * sentence.
 */
public class ArticleSearchResult extends BaseData {
    private int articleId;
    private Author author;
    private String title;
    private String sentence;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
