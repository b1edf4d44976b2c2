/*
 * Wraps a Word for an Android Parcel. write emits the identity hash, then -1 for null, or 1
 * followed by the word text, the pinyin and the content list. read consumes the same sequence in
 * the same order and calls the three-argument constructor. List elements go through
 * WordContent$$Parcelable with the shared identity set or map, so an element repeated in the list
 * is sent once and restored as one shared instance.
 */
package com.zensazo.android.common.poetry.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import unnamed.WordParcelableCreator;

public class Word$$Parcelable
    implements Parcelable, ParcelWrapper<Word>
{

    private Word word;
    public final static WordParcelableCreator CREATOR = new WordParcelableCreator();

    public Word$$Parcelable(Word word) {
        this.word = word;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts an empty identity set, so repeats are only detected within
        // this call.
        write(word, parcel, flags, (new HashSet()));
    }

    public static void write(Word word, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identityHash = System.identityHashCode(word);
        parcel.writeInt(identityHash);
        if (identitySet.contains(identityHash)) {
            return ;
        }
        identitySet.add(identityHash);
        if (word == null) {
            parcel.writeInt(-1);
            return ;
        }
        parcel.writeInt(1);
        parcel.writeString(InjectionUtil.getField(String.class, Word.class, word, "word"));
        parcel.writeString(InjectionUtil.getField(String.class, Word.class, word, "pinyin"));
        // A null list is sent as size -1 and an empty one as 0, so read can tell them apart.
        if (InjectionUtil.getField(List.class, Word.class, word, "wordContents") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(List.class, Word.class, word, "wordContents").size());
            for (WordContent wordContent : ((List<WordContent> ) InjectionUtil.getField(List.class, Word.class, word, "wordContents"))) {
                // Example: a list of [a, a] writes a in full once and then only a's hash. read
                // returns the same object for both slots.
                WordContent$$Parcelable.write(wordContent, parcel, flags, identitySet);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Word getParcel() {
        return word;
    }

    public static Word read(Parcel parcel, Map<Integer, Object> identityMap) {
        Word word;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            word = ((Word) identityMap.get(identity));
            // A null under a non-zero identity is the placeholder for a Word whose contents are
            // still being read, so the stream refers back into an unfinished object and read
            // stops. Identity 0 is a real null.
            if (((word == null)&&(identity!= 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return word;
        }
        if (parcel.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        // The placeholder stays until the Word is constructed below, after all of its contents are
        // read.
        identityMap.put(identity, null);
        // The text goes into wordText because the name word already holds the Word being rebuilt.
        String wordText = parcel.readString();
        String pinyin = parcel.readString();
        int _size = parcel.readInt();
        List<WordContent> wordContents;
        if (_size < 0) {
            wordContents = null;
        } else {
            wordContents = new ArrayList<WordContent>(_size);
            for (int _i = 0; _i<_size; _i ++ ) {
                wordContents.add(WordContent$$Parcelable.read(parcel, identityMap));
            }
        }
        word = new Word(wordText, pinyin, wordContents);
        identityMap.put(identity, word);
        return word;
    }

}
