/*
 * Moves a Report through an Android Parcel. write puts the identity hash, a presence flag, nine
 * scalar fields, the label list and createdTime in a fixed sequence. read pulls them back in that
 * same sequence and then calls Report's eleven-argument constructor. Labels are delegated to
 * ReportLabel$$Parcelable with the same identity set or map, so one label object held in several
 * slots is written once and restored as one shared instance. Any change to the field order must be
 * made in write and read together.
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

import unnamed.ReportParcelableCreator;

public class Report$$Parcelable
    implements Parcelable, ParcelWrapper<Report>
{

    private Report report;
    public final static ReportParcelableCreator CREATOR = new ReportParcelableCreator();

    public Report$$Parcelable(Report report) {
        this.report = report;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(report, parcel, flags, (new HashSet()));
    }

    public static void write(Report report, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identityHash = System.identityHashCode(report);
        parcel.writeInt(identityHash);
        if (identitySet.contains(identityHash)) {
            return ;
        }
        identitySet.add(identityHash);
        if (report == null) {
            parcel.writeInt(-1);
            return ;
        }
        parcel.writeInt(1);
        // InjectionUtil reads the private members by name, so each string must match a field
        // declared in Report.
        parcel.writeInt(InjectionUtil.getField(int.class, Report.class, report, "id"));
        parcel.writeInt(InjectionUtil.getField(int.class, Report.class, report, "poetryId"));
        parcel.writeInt(InjectionUtil.getField(int.class, Report.class, report, "userId"));
        parcel.writeString(InjectionUtil.getField(String.class, Report.class, report, "audioUrl"));
        parcel.writeLong(InjectionUtil.getField(long.class, Report.class, report, "time"));
        parcel.writeDouble(InjectionUtil.getField(double.class, Report.class, report, "score"));
        parcel.writeInt(InjectionUtil.getField(int.class, Report.class, report, "wrongNum"));
        parcel.writeInt(InjectionUtil.getField(int.class, Report.class, report, "correctedNum"));
        parcel.writeInt(InjectionUtil.getField(int.class, Report.class, report, "hintCount"));
        // A null list is sent as size -1, which keeps it distinct from an empty list: that sends 0
        // and no elements.
        if (InjectionUtil.getField(List.class, Report.class, report, "reportLabels") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(List.class, Report.class, report, "reportLabels").size());
            for (ReportLabel reportLabel : ((List<ReportLabel> ) InjectionUtil.getField(List.class, Report.class, report, "reportLabels"))) {
                // Example: two slots holding the same label produce hash, 1, start, end, type for
                // the first and only the hash for the second. read then places that one instance
                // in both slots.
                ReportLabel$$Parcelable.write(reportLabel, parcel, flags, identitySet);
            }
        }
        // createdTime follows the list, so read can only reach it after consuming every label.
        parcel.writeLong(InjectionUtil.getField(long.class, Report.class, report, "createdTime"));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Report getParcel() {
        return report;
    }

    public static Report read(Parcel parcel, Map<Integer, Object> identityMap) {
        Report report;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            report = ((Report) identityMap.get(identity));
            // A null stored under a non-zero identity is the placeholder for a Report still being
            // built, so the stream points back into an unfinished object. Constructor-based
            // rebuilding cannot resolve that, and read stops. Identity 0 is a real null and
            // returns normally.
            if (((report == null)&&(identity!= 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return report;
        }
        if (parcel.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        // The placeholder marks this Report as in progress while its labels are read, until the
        // constructed object replaces it.
        identityMap.put(identity, null);
        int id = parcel.readInt();
        int poetryId = parcel.readInt();
        int userId = parcel.readInt();
        String audioUrl = parcel.readString();
        long time = parcel.readLong();
        double score = parcel.readDouble();
        int wrongNum = parcel.readInt();
        int correctedNum = parcel.readInt();
        int hintCount = parcel.readInt();
        int _size = parcel.readInt();
        List<ReportLabel> reportLabels;
        if (_size < 0) {
            reportLabels = null;
        } else {
            reportLabels = new ArrayList<ReportLabel>(_size);
            for (int _i = 0; _i<_size; _i ++ ) {
                reportLabels.add(ReportLabel$$Parcelable.read(parcel, identityMap));
            }
        }
        long createdTime = parcel.readLong();
        report = new Report(id, poetryId, userId, audioUrl, time, score, wrongNum, correctedNum, hintCount, reportLabels, createdTime);
        identityMap.put(identity, report);
        return report;
    }

}
