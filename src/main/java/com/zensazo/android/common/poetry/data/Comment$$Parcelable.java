/*
 * Parceler wrapper that moves a Comment through an Android Parcel, reading and writing its private
 * fields by name. One comment is written as its identity hash, a presence marker, startIndex,
 * endIndex and then content. For example, a comment on 3 to 8 writes the hash, 1, 3, 8 and then
 * the text. read takes the same sequence back and caches each identity, so repeated references
 * return as one instance.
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

import unnamed.CommentParcelableCreator;

/**
 * Wraps a Comment for Parcel transport. The fields travel as start, end, content; read keeps that order.
 */
public class Comment$$Parcelable
    implements Parcelable, ParcelWrapper<Comment>
{

    private Comment comment;
    /**
     * The Android runtime reads this public static CREATOR field to unparcel the wrapper.
     */
    public final static CommentParcelableCreator CREATOR = new CommentParcelableCreator();

    public Comment$$Parcelable(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(comment, parcel, flags, (new HashSet()));
    }

    public static void write(Comment comment, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identityHash = System.identityHashCode(comment);
        parcel.writeInt(identityHash);
        // This comment was already written in this pass, so only its hash is left in the stream,
        // and read resolves the hash from its map.
        if (identitySet.contains(identityHash)) {
            return ;
        }
        identitySet.add(identityHash);
        // identityHashCode(null) is 0, so a null comment is written as 0 followed by -1.
        if (comment == null) {
            parcel.writeInt(-1);
            return ;
        }
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(int.class, Comment.class, comment, "startIndex"));
        parcel.writeInt(InjectionUtil.getField(int.class, Comment.class, comment, "endIndex"));
        parcel.writeString(InjectionUtil.getField(String.class, Comment.class, comment, "content"));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Comment getParcel() {
        return comment;
    }

    public static Comment read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            Comment existing = ((Comment) identityMap.get(identity));
            // A null entry under a non-zero identity means that object is still being built, so
            // reading stops with an exception.
            if (((existing == null)&&(identity!= 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return existing;
        }
        if (parcel.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        Comment comment = new Comment();
        // The comment is cached before its fields are filled, so its identity is already known for
        // the rest of the read.
        identityMap.put(identity, comment);
        InjectionUtil.setField(Comment.class, comment, "startIndex", parcel.readInt());
        InjectionUtil.setField(Comment.class, comment, "endIndex", parcel.readInt());
        InjectionUtil.setField(Comment.class, comment, "content", parcel.readString());
        return comment;
    }

}
