/*
 * Parceler wrapper that copies an Author's four private fields into and out of an Android Parcel,
 * reading and writing them by field name. write puts each object's identity hash first, so an
 * object already written in the same pass is sent as a bare hash. read keeps a map of those hashes
 * and returns the same instance again for a repeated one. The field order in write and read must
 * match exactly, or later values land in the wrong fields.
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

import unnamed.AuthorParcelableCreator;

/**
 * Wraps a Author for Parcel transport. The fields travel as id, name, dynasty, introduction; read keeps that order.
 */
public class Author$$Parcelable
    implements Parcelable, ParcelWrapper<Author>
{

    private Author author;
    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public final static AuthorParcelableCreator CREATOR = new AuthorParcelableCreator();

    public Author$$Parcelable(Author author) {
        this.author = author;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh set for each top-level write, so hashes from earlier parcels never cut this
        // write short.
        write(author, parcel, flags, (new HashSet()));
    }

    public static void write(Author author, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identityHash = System.identityHashCode(author);
        parcel.writeInt(identityHash);
        if (identitySet.contains(identityHash)) {
            return ;
        }
        identitySet.add(identityHash);
        // A null author has identity hash 0, so the stream carries 0 and then the -1 marker.
        if (author == null) {
            parcel.writeInt(-1);
            return ;
        }
        // The marker 1 tells read that the four field values follow.
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(int.class, Author.class, author, "id"));
        parcel.writeString(InjectionUtil.getField(String.class, Author.class, author, "name"));
        parcel.writeString(InjectionUtil.getField(String.class, Author.class, author, "dynasty"));
        parcel.writeString(InjectionUtil.getField(String.class, Author.class, author, "introduction"));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Author getParcel() {
        return author;
    }

    public static Author read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            Author existing = ((Author) identityMap.get(identity));
            // Identity 0 mapped to null is the ordinary null case and is returned as null; any
            // other identity mapped to null stops the read with an exception.
            if (((existing == null)&&(identity!= 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return existing;
        }
        if (parcel.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        Author author = new Author();
        // The author is registered before its fields are read, so any later reference to this
        // identity resolves to this same object.
        identityMap.put(identity, author);
        InjectionUtil.setField(Author.class, author, "id", parcel.readInt());
        InjectionUtil.setField(Author.class, author, "name", parcel.readString());
        InjectionUtil.setField(Author.class, author, "dynasty", parcel.readString());
        InjectionUtil.setField(Author.class, author, "introduction", parcel.readString());
        return author;
    }

}
