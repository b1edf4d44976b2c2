/*
 * A part of speech paired with its list of WordMeaning entries, built through the two-argument
 * constructor when read back from a Parcel.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class WordContent extends BaseData {
    private String partOfSpeech;
    private List<WordMeaning> meanings;

    public WordContent() {}

    /**
     * WordContent$$Parcelable.read calls this constructor with the values in this order, after it
     * has read every meaning.
     */
    @ParcelConstructor
    public WordContent(String partOfSpeech, List<WordMeaning> meanings) {
        this.partOfSpeech = partOfSpeech;
        this.meanings = meanings;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public List<WordMeaning> getMeanings() {
        return meanings;
    }
}
