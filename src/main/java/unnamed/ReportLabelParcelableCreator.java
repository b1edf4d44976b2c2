/*
 * Turns a Parcel back into a ReportLabel wrapper and allocates arrays of that wrapper type when
 * the framework asks.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.ReportLabel$$Parcelable;

import java.util.HashMap;

public final class ReportLabelParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // A new empty map is used for every read.
        return new ReportLabel$$Parcelable(ReportLabel$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ReportLabel$$Parcelable[size];
    }
}
