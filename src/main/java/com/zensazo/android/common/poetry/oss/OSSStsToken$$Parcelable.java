/*
 * Wraps an OSSStsToken for an Android Parcel through a static write and read pair that keeps each
 * object's identity. write emits the identity hash, then, only the first time that hash appears, a
 * null marker or the six string fields in a fixed order. read checks its identity map and returns
 * the stored instance for a known key. For a new key it creates a token with the no-argument
 * constructor and sets the fields by reflection in the same order that write used.
 */
package com.zensazo.android.common.poetry.oss;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import unnamed.OSSStsTokenCreator;

public class OSSStsToken$$Parcelable
    implements Parcelable, ParcelWrapper<com.zensazo.android.common.poetry.oss.OSSStsToken>
{

    /**
     * Android reads this CREATOR field to rebuild the wrapper.
     */
    public static final OSSStsTokenCreator CREATOR = new OSSStsTokenCreator();
    private com.zensazo.android.common.poetry.oss.OSSStsToken token;

    public OSSStsToken$$Parcelable(com.zensazo.android.common.poetry.oss.OSSStsToken stsToken) {
        token = stsToken;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        HashSet<Integer> seen = new HashSet<Integer>();
        write(token, parcel, flags, seen);
    }

    /**
     * For a token seen earlier in the same write only its key is emitted, and the key of a null
     * token is 0.
     */
    public static void write(com.zensazo.android.common.poetry.oss.OSSStsToken stsToken, Parcel parcel, int flags, Set<Integer> visited) {
        int key = System.identityHashCode(stsToken);
        parcel.writeInt(key);
        if ((!visited.contains(key))) {
            visited.add(key);
            if (stsToken == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // This order (accessId, securityToken, host, cdn, expiredTime, accessSecret)
                // differs from the declaration order, and read must use exactly this order.
                parcel.writeString((String) org.parceler.InjectionUtil.getField(String.class, com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "accessId"));
                parcel.writeString((String) org.parceler.InjectionUtil.getField(String.class, com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "securityToken"));
                parcel.writeString((String) org.parceler.InjectionUtil.getField(String.class, com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "host"));
                parcel.writeString((String) org.parceler.InjectionUtil.getField(String.class, com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "cdn"));
                parcel.writeString((String) org.parceler.InjectionUtil.getField(String.class, com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "expiredTime"));
                parcel.writeString((String) org.parceler.InjectionUtil.getField(String.class, com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "accessSecret"));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zensazo.android.common.poetry.oss.OSSStsToken getParcel() {
        return token;
    }

    public static com.zensazo.android.common.poetry.oss.OSSStsToken read(Parcel parcel, Map<Integer,Object> identityMap) {
        com.zensazo.android.common.poetry.oss.OSSStsToken stsToken;
        int identity = parcel.readInt();
        // A known key returns the stored token, and a null stored under a non-zero key is treated
        // as a reference loop.
        if (identityMap.containsKey(identity)) {
            stsToken = ((com.zensazo.android.common.poetry.oss.OSSStsToken) identityMap.get(identity));
            if (stsToken == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 is the null marker written for a null token, and it is recorded so that later
            // copies of key 0 also resolve to null.
            if (parcel.readInt() == -1) {
                identityMap.put(identity, null);
                stsToken = null;
            } else {
                identityMap.put(identity, null);
                // The token is created and stored before its fields are read, so the null
                // placeholder above is replaced at once and a back-reference would find the real
                // object.
                stsToken = new com.zensazo.android.common.poetry.oss.OSSStsToken();
                identityMap.put(identity, stsToken);
                // Each readString here must match one writeString in write, in the same order, or
                // the values land in the wrong fields.
                org.parceler.InjectionUtil.setField(com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "accessId", parcel.readString());
                org.parceler.InjectionUtil.setField(com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "securityToken", parcel.readString());
                org.parceler.InjectionUtil.setField(com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "host", parcel.readString());
                org.parceler.InjectionUtil.setField(com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "cdn", parcel.readString());
                org.parceler.InjectionUtil.setField(com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "expiredTime", parcel.readString());
                org.parceler.InjectionUtil.setField(com.zensazo.android.common.poetry.oss.OSSStsToken.class, stsToken, "accessSecret", parcel.readString());
            }
        }
        return stsToken;
    } 
}
