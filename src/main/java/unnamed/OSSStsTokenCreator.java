/*
 * Parcelable creator that rebuilds an OSSStsToken wrapper from a Parcel and makes typed arrays of
 * that wrapper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.oss.OSSStsToken$$Parcelable;

import java.util.HashMap;

public final class OSSStsTokenCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(final Parcel parcel) {
        // Reads with a fresh map on each call, so no state is shared between separate reads.
        return new OSSStsToken$$Parcelable(OSSStsToken$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public Object[] newArray(final int n) {
        // Returns an array of n empty slots typed as the wrapper.
        return new OSSStsToken$$Parcelable[n];
    }
}
