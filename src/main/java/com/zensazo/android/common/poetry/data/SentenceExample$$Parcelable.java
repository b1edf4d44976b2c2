/*
 * Wraps a SentenceExample for an Android Parcel. write emits the identity hash, then -1 for null,
 * or 1 followed by three strings in the order sentence, source, translation. read consumes the
 * same sequence in the same order and builds the object through its three-argument constructor.
 * Parcel.writeString accepts null, so a null field comes back as null rather than failing.
 */
package com.zensazo.android.common.poetry.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import unnamed.SentenceExampleParcelableCreator;

public class SentenceExample$$Parcelable
    implements Parcelable, ParcelWrapper<SentenceExample>
{

    private SentenceExample sentenceExample;
    public final static SentenceExampleParcelableCreator CREATOR = new SentenceExampleParcelableCreator();

    public SentenceExample$$Parcelable(SentenceExample sentenceExample) {
        this.sentenceExample = sentenceExample;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity set per top-level write means repeats are only detected within this
        // call.
        write(sentenceExample, parcel, flags, (new HashSet()));
    }

    public static void write(SentenceExample sentenceExample, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identityHash = System.identityHashCode(sentenceExample);
        parcel.writeInt(identityHash);
        // Already written in this pass: only the hash is emitted. A repeated null writes a lone 0,
        // since null's identity hash is 0.
        if (identitySet.contains(identityHash)) {
            return ;
        }
        identitySet.add(identityHash);
        if (sentenceExample == null) {
            parcel.writeInt(-1);
            return ;
        }
        parcel.writeInt(1);
        // InjectionUtil reads each private field by name, so these strings must match
        // SentenceExample's field names.
        parcel.writeString(InjectionUtil.getField(String.class, SentenceExample.class, sentenceExample, "sentence"));
        parcel.writeString(InjectionUtil.getField(String.class, SentenceExample.class, sentenceExample, "source"));
        parcel.writeString(InjectionUtil.getField(String.class, SentenceExample.class, sentenceExample, "translation"));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public SentenceExample getParcel() {
        return sentenceExample;
    }

    public static SentenceExample read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        SentenceExample existing;
        if (identityMap.containsKey(identity)) {
            existing = ((SentenceExample) identityMap.get(identity));
            // A null under a non-zero identity marks an object still being built, and read stops.
            // Identity 0 maps to a real null and is returned.
            if (((existing == null)&&(identity!= 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return existing;
        }
        if (parcel.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        // The placeholder keeps the identity reserved until the constructed example replaces it.
        identityMap.put(identity, null);
        String sentence = parcel.readString();
        String source = parcel.readString();
        String translation = parcel.readString();
        SentenceExample sentenceExample = new SentenceExample(sentence, source, translation);
        identityMap.put(identity, sentenceExample);
        return sentenceExample;
    }

}
