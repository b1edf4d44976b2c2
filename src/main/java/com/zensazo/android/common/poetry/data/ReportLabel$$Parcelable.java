/*
 * Parcels a ReportLabel as its identity hash, then -1 for null, or 1 followed by three ints in the
 * order startIndexInclusive, endIndexExclusive, type. read takes them back in that order and calls
 * the three-argument constructor. Report$$Parcelable calls write and read for each list element
 * with its own identity set and map, so a repeated label is resolved across the whole report.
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

import unnamed.ReportLabelParcelableCreator;

public class ReportLabel$$Parcelable
    implements Parcelable, ParcelWrapper<ReportLabel>
{

    private ReportLabel reportLabel;
    public final static ReportLabelParcelableCreator CREATOR = new ReportLabelParcelableCreator();

    public ReportLabel$$Parcelable(ReportLabel reportLabel) {
        this.reportLabel = reportLabel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A label parceled on its own starts with an empty set, so sharing is only detected within
        // this call.
        write(reportLabel, parcel, flags, (new HashSet()));
    }

    public static void write(ReportLabel reportLabel, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identityHash = System.identityHashCode(reportLabel);
        parcel.writeInt(identityHash);
        // Already written in this pass, so the hash alone stands in for the object.
        if (identitySet.contains(identityHash)) {
            return ;
        }
        identitySet.add(identityHash);
        if (reportLabel == null) {
            parcel.writeInt(-1);
            return ;
        }
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(int.class, ReportLabel.class, reportLabel, "startIndexInclusive"));
        parcel.writeInt(InjectionUtil.getField(int.class, ReportLabel.class, reportLabel, "endIndexExclusive"));
        parcel.writeInt(InjectionUtil.getField(int.class, ReportLabel.class, reportLabel, "type"));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public ReportLabel getParcel() {
        return reportLabel;
    }

    public static ReportLabel read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        ReportLabel existing;
        if (identityMap.containsKey(identity)) {
            existing = ((ReportLabel) identityMap.get(identity));
            // A null value under a non-zero identity is the in-progress placeholder. Identity 0 is
            // a real null; a list with several null entries reaches this branch from its second
            // null on.
            if (((existing == null)&&(identity!= 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return existing;
        }
        if (parcel.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        // The placeholder is replaced by the constructed label a few steps below.
        identityMap.put(identity, null);
        int startIndexInclusive = parcel.readInt();
        int endIndexExclusive = parcel.readInt();
        int type = parcel.readInt();
        ReportLabel reportLabel = new ReportLabel(startIndexInclusive, endIndexExclusive, type);
        identityMap.put(identity, reportLabel);
        return reportLabel;
    }

}
