/*
 * Parceler wrapper that carries a Translation across an Android Parcel by setting and getting its
 * private fields by name. write sends the identity hash, then 1 or -1 for present or null, then
 * startIndex, endIndex and content. read must take these values in the same order. Identity hashes
 * seen once in a pass are not written out again: the writer leaves only the hash, and the reader
 * returns the instance already mapped to it.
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

import unnamed.TranslationParcelableCreator;

/**
 * Wraps a Translation for Parcel transport. The fields travel as start, end, content; read keeps that order.
 */
public class Translation$$Parcelable
    implements Parcelable, ParcelWrapper<Translation>
{

    private Translation translation;
    /**
     * Public static CREATOR that Android uses to recreate the wrapper when a Parcel is read.
     */
    public final static TranslationParcelableCreator CREATOR = new TranslationParcelableCreator();

    public Translation$$Parcelable(Translation translation) {
        this.translation = translation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity set for each parcel, so nothing from a previous write counts as already
        // written.
        write(translation, parcel, flags, (new HashSet()));
    }

    public static void write(Translation translation, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identityHash = System.identityHashCode(translation);
        parcel.writeInt(identityHash);
        // A repeated object ends the write after its hash; read then finds that hash in
        // identityMap and skips the marker and the fields.
        if (identitySet.contains(identityHash)) {
            return ;
        }
        identitySet.add(identityHash);
        // A null translation hashes to 0, so it travels as 0 then -1, and read maps identity 0 to
        // null.
        if (translation == null) {
            parcel.writeInt(-1);
            return ;
        }
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(int.class, Translation.class, translation, "startIndex"));
        parcel.writeInt(InjectionUtil.getField(int.class, Translation.class, translation, "endIndex"));
        parcel.writeString(InjectionUtil.getField(String.class, Translation.class, translation, "content"));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Translation getParcel() {
        return translation;
    }

    public static Translation read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            Translation existing = ((Translation) identityMap.get(identity));
            // A non-zero identity that maps to null marks an instance loop, and the read is
            // aborted.
            if (((existing == null)&&(identity!= 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return existing;
        }
        if (parcel.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        Translation translation = new Translation();
        // The translation is put into the map before its fields are set, so a nested lookup of
        // this identity gets this object.
        identityMap.put(identity, translation);
        InjectionUtil.setField(Translation.class, translation, "startIndex", parcel.readInt());
        InjectionUtil.setField(Translation.class, translation, "endIndex", parcel.readInt());
        // The content string comes last, matching its position after the two ints in write.
        InjectionUtil.setField(Translation.class, translation, "content", parcel.readString());
        return translation;
    }

}
