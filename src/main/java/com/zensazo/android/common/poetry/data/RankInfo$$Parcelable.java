/*
 * Wraps a RankInfo so Android can pass it through a Parcel in Parceler's layout. write emits the
 * object's identity hash, then -1 for null, or 1 followed by reportId and percent. read consumes
 * the same sequence in the same order and rebuilds the object through the two-argument
 * constructor.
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

import unnamed.RankInfoParcelableCreator;

public class RankInfo$$Parcelable
    implements Parcelable, ParcelWrapper<RankInfo>
{

    /**
     * The wrapped object that getParcel hands back; it may be null, which write encodes as
     * identity 0 followed by -1.
     */
    private RankInfo rankInfo;
    public final static RankInfoParcelableCreator CREATOR = new RankInfoParcelableCreator();

    public RankInfo$$Parcelable(RankInfo rankInfo) {
        this.rankInfo = rankInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts an empty identity set, so repeats are only detected among
        // objects met during this one call.
        write(rankInfo, parcel, flags, (new HashSet()));
    }

    public static void write(RankInfo rankInfo, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identityHash = System.identityHashCode(rankInfo);
        parcel.writeInt(identityHash);
        // If the instance was already written in this pass, only its hash goes out and read
        // resolves it from the map. A second null also lands here, because null's identity hash is
        // 0, so it is written as a lone 0.
        if (identitySet.contains(identityHash)) {
            return ;
        }
        identitySet.add(identityHash);
        if (rankInfo == null) {
            parcel.writeInt(-1);
            return ;
        }
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(int.class, RankInfo.class, rankInfo, "reportId"));
        parcel.writeDouble(InjectionUtil.getField(double.class, RankInfo.class, rankInfo, "percent"));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public RankInfo getParcel() {
        return rankInfo;
    }

    public static RankInfo read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        RankInfo existing;
        if (identityMap.containsKey(identity)) {
            existing = ((RankInfo) identityMap.get(identity));
            if (((existing == null)&&(identity!= 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return existing;
        }
        // -1 is the null marker. The identity is still recorded, so a later lone 0 is answered
        // with null without reading further.
        if (parcel.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        // The placeholder marks the object as under construction until the constructor result
        // replaces it below.
        identityMap.put(identity, null);
        int reportId = parcel.readInt();
        double percent = parcel.readDouble();
        RankInfo rankInfo = new RankInfo(reportId, percent);
        identityMap.put(identity, rankInfo);
        return rankInfo;
    }

}
