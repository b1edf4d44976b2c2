package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Holds a word's text, its pinyin and a list of content entries, with no setters. The annotated
 * constructor stores the list reference as given and Word$$Parcelable calls it in its read order.
 * getWordContents returns that same list, which may be null.
 */
@Parcel
public class Word extends BaseData {

    /**
     * 原文
     */
    private String word;

    /**
     * 拼音
     */
    private String pinyin;

    /**
     * 释义列表
     */
    private List<WordContent> wordContents;

    public Word() {
    }

    @ParcelConstructor
    public Word(String word, String pinyin, List<WordContent> wordContents) {
        this.word = word;
        this.pinyin = pinyin;
        this.wordContents = wordContents;
    }

    public String getWord() {
        return word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public List<WordContent> getWordContents() {
        return wordContents;
    }
}
