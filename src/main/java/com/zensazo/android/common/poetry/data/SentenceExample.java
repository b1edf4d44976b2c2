/*
 * Holds an example sentence, its source and its translation, all fixed at construction since there
 * are no setters. The annotated constructor is the one SentenceExample$$Parcelable calls, with
 * arguments in its read order.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SentenceExample extends BaseData {

    /**
     * 例句上下文
     */
    private String sentence;

    /**
     * 例句来源
     */
    private String source;

    /**
     * 例句解释
     */
    private String translation;

    public SentenceExample() {
    }

    @ParcelConstructor
    public SentenceExample(String sentence, String source, String translation) {
        this.sentence = sentence;
        this.source = source;
        this.translation = translation;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSource() {
        return source;
    }

    public String getTranslation() {
        return translation;
    }
}
