/*
 * Recreates Report wrappers from a Parcel and allocates typed arrays of them for Android's
 * Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.Report$$Parcelable;

import java.util.HashMap;

public final class ReportParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Each read starts with a fresh map.
        return new Report$$Parcelable(Report$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Report$$Parcelable[size];
    }
}
