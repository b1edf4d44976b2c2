/*
 * Wraps a WordContent so it can travel in an Android Parcel, and lets other wrappers nest it
 * through the static write and read pair. writeToParcel starts a fresh visited set and calls
 * write, which records each object's identity hash and writes the object's fields only the first
 * time it meets that hash. read consumes the same stream and uses an identity map to hand back
 * shared instances. Each meaning is passed to WordMeaning$$Parcelable with the same set or map, so
 * both sides must walk the fields in the same order.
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

import unnamed.WordContentParcelableCreator;

public class WordContent$$Parcelable
    implements Parcelable, ParcelWrapper<com.zensazo.android.common.poetry.data.WordContent>
{

    /**
     * Android looks up this field by the name CREATOR when it rebuilds the wrapper from a Parcel.
     */
    public static final WordContentParcelableCreator CREATOR = new WordContentParcelableCreator();
    private com.zensazo.android.common.poetry.data.WordContent content;

    public WordContent$$Parcelable(com.zensazo.android.common.poetry.data.WordContent wordContent) {
        content = wordContent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets a new set, so identities left over from an earlier parcel
        // never suppress fields here.
        HashSet<Integer> seen = new HashSet<Integer>();
        write(content, parcel, flags, seen);
    }

    public static void write(com.zensazo.android.common.poetry.data.WordContent wordContent, Parcel parcel, int flags, Set<Integer> visited) {
        // A null reference hashes to 0, so every null WordContent shares key 0: the first one
        // writes 0 then -1, and later ones write only 0.
        int key = System.identityHashCode(wordContent);
        parcel.writeInt(key);
        // A repeated instance writes only its key, and read resolves that key from its identity
        // map.
        if ((!visited.contains(key))) {
            visited.add(key);
            if (wordContent == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString((String) org.parceler.InjectionUtil.getField(String.class, com.zensazo.android.common.poetry.data.WordContent.class, wordContent, "partOfSpeech"));
                // -1 marks a null list, so read can tell it apart from an empty list, which writes
                // 0.
                if ((org.parceler.InjectionUtil.getField(List.class, com.zensazo.android.common.poetry.data.WordContent.class, wordContent, "meanings") == null)) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(org.parceler.InjectionUtil.getField(List.class, com.zensazo.android.common.poetry.data.WordContent.class, wordContent, "meanings").size());
                    for (com.zensazo.android.common.poetry.data.WordMeaning wordMeaning : (List<com.zensazo.android.common.poetry.data.WordMeaning> ) org.parceler.InjectionUtil.getField(List.class, com.zensazo.android.common.poetry.data.WordContent.class, wordContent, "meanings")) {
                        WordMeaning$$Parcelable.write(wordMeaning, parcel, flags, visited);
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
    public com.zensazo.android.common.poetry.data.WordContent getParcel() {
        return content;
    }

    public static com.zensazo.android.common.poetry.data.WordContent read(Parcel parcel, Map<Integer,Object> identityMap) {
        com.zensazo.android.common.poetry.data.WordContent wordContent;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            wordContent = ((com.zensazo.android.common.poetry.data.WordContent) identityMap.get(identity));
            // A null entry under a non-zero key means this object is still being built further up
            // the stack, so the stream refers back to it; key 0 is the recorded null and is
            // allowed.
            if (wordContent == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                identityMap.put(identity, null);
                wordContent = null;
            } else {
                // The null placeholder marks this identity as in progress while its meanings are
                // read.
                identityMap.put(identity, null);
                String partOfSpeech;
                partOfSpeech = parcel.readString();
                int size = parcel.readInt();
                ArrayList<com.zensazo.android.common.poetry.data.WordMeaning> meanings = null;
                if ((size >= 0)) {
                    meanings = new ArrayList();
                    for (int i = 0; (i < size); i = (i + 1)) {
                        meanings.add(((com.zensazo.android.common.poetry.data.WordMeaning) WordMeaning$$Parcelable.read(parcel, identityMap)));
                    }
                }
                // The object is built only after all meanings are read, because the constructor
                // takes them; it is stored afterwards so that later references to the same key get
                // this instance.
                wordContent = new com.zensazo.android.common.poetry.data.WordContent(partOfSpeech, meanings);
                identityMap.put(identity, wordContent);
            }
        }
        return wordContent;
    } 
}
