/*
 * Wraps a WordMeaning for an Android Parcel and exposes the static write and read that
 * WordContent$$Parcelable calls for each meaning. write emits the object's identity hash, then
 * either a null marker or the meaning text and the example list, with each example passed on to
 * SentenceExample$$Parcelable under the same visited set. read mirrors that order and shares one
 * identity map across the whole nested read. An instance seen twice is written once in full, then
 * as its key alone.
 */
package com.zensazo.android.common.poetry.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import unnamed.WordMeaningParcelableCreator;

public class WordMeaning$$Parcelable
    implements Parcelable, ParcelWrapper<com.zensazo.android.common.poetry.data.WordMeaning>
{

    /**
     * Android finds the creator through this static field named CREATOR.
     */
    public static final WordMeaningParcelableCreator CREATOR = new WordMeaningParcelableCreator();
    private com.zensazo.android.common.poetry.data.WordMeaning meaning;

    public WordMeaning$$Parcelable(com.zensazo.android.common.poetry.data.WordMeaning wordMeaning) {
        meaning = wordMeaning;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The visited set lives only for this call, so repeated writes of the same wrapper each
        // emit the full data.
        HashSet<Integer> seen = new HashSet<Integer>();
        write(meaning, parcel, flags, seen);
    }

    public static void write(com.zensazo.android.common.poetry.data.WordMeaning wordMeaning, Parcel parcel, int flags, Set<Integer> visited) {
        // null gives key 0, so after the first null meaning, later nulls are written as the key
        // alone.
        int key = System.identityHashCode(wordMeaning);
        parcel.writeInt(key);
        // Only the first sighting of an identity writes a -1 or 1 marker and the fields; read
        // depends on this to know whether a marker follows the key.
        if ((!visited.contains(key))) {
            visited.add(key);
            if (wordMeaning == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString((String) org.parceler.InjectionUtil.getField(String.class, com.zensazo.android.common.poetry.data.WordMeaning.class, wordMeaning, "meaning"));
                // A null examples list is written as size -1, and read restores it as null rather
                // than as an empty list.
                if ((org.parceler.InjectionUtil.getField(List.class, com.zensazo.android.common.poetry.data.WordMeaning.class, wordMeaning, "examples") == null)) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(org.parceler.InjectionUtil.getField(List.class, com.zensazo.android.common.poetry.data.WordMeaning.class, wordMeaning, "examples").size());
                    for (com.zensazo.android.common.poetry.data.SentenceExample sentenceExample : (List<com.zensazo.android.common.poetry.data.SentenceExample> ) org.parceler.InjectionUtil.getField(List.class, com.zensazo.android.common.poetry.data.WordMeaning.class, wordMeaning, "examples")) {
                        SentenceExample$$Parcelable.write(sentenceExample, parcel, flags, visited);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zensazo.android.common.poetry.data.WordMeaning getParcel() {
        return meaning;
    }

    public static com.zensazo.android.common.poetry.data.WordMeaning read(Parcel parcel, Map<Integer,Object> identityMap) {
        com.zensazo.android.common.poetry.data.WordMeaning wordMeaning;
        int identity = parcel.readInt();
        // A key already in the map is either a finished instance or a null, which is returned as
        // is, or an in-progress placeholder, which means the object refers back to itself.
        if (identityMap.containsKey(identity)) {
            wordMeaning = ((com.zensazo.android.common.poetry.data.WordMeaning) identityMap.get(identity));
            if (wordMeaning == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                identityMap.put(identity, null);
                wordMeaning = null;
            } else {
                // The null is put first so that a nested reference to this same key during the
                // example reads is caught as a loop.
                identityMap.put(identity, null);
                String meaningText;
                meaningText = parcel.readString();
                int size = parcel.readInt();
                ArrayList<com.zensazo.android.common.poetry.data.SentenceExample> examples = null;
                // A size of -1 leaves examples null, and a size of 0 gives an empty list.
                if ((size >= 0)) {
                    examples = new ArrayList();
                    for (int i = 0; (i < size); i = (i + 1)) {
                        examples.add(((com.zensazo.android.common.poetry.data.SentenceExample) SentenceExample$$Parcelable.read(parcel, identityMap)));
                    }
                }
                // Unlike a field-by-field fill, construction has to wait for the examples, which
                // is why the in-progress placeholder is needed until this point.
                wordMeaning = new com.zensazo.android.common.poetry.data.WordMeaning(meaningText, examples);
                identityMap.put(identity, wordMeaning);
            }
        }
        return wordMeaning;
    } 
}
