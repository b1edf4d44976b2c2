/*
 * Carries a report id and a percent value. RankInfo$$Parcelable reads both fields by name, so
 * renaming either one means changing the strings there too.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RankInfo extends BaseData {

    private int reportId;

    private double percent;

    public RankInfo() {
    }

    @ParcelConstructor
    public RankInfo(int reportId, double percent) {
        this.reportId = reportId;
        this.percent = percent;
    }

    public int getReportId() {
        return reportId;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
