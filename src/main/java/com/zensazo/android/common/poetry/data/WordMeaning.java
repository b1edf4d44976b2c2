/*
 * A meaning string with its list of SentenceExample entries, rebuilt from a Parcel through the
 * two-argument constructor.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class WordMeaning extends BaseData {
    private String meaning;
    private List<SentenceExample> examples;

    public WordMeaning() {}

    /**
     * WordMeaning$$Parcelable.read passes the meaning text and then the examples list, which may
     * be null when size -1 was read.
     */
    @ParcelConstructor
    public WordMeaning(String meaning, List<SentenceExample> examples) {
        this.meaning = meaning;
        this.examples = examples;
    }

    public String getMeaning() {
        return meaning;
    }

    public List<SentenceExample> getExamples() {
        return examples;
    }
}
