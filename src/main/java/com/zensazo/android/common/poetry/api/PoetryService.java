/*
 * Retrofit interface with two GET endpoints, poetry and authors, which return lists of Article and
 * Author under PoetryApi's prefix.
 */
package com.zensazo.android.common.poetry.api;

import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Author;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

interface PoetryService
{

    @GET("poetry")
    public abstract Call<List<Article>> listArticle();

    @GET("authors")
    public abstract Call<List<Author>> listAuthor();
}
