/*
 * Rebuilds RankInfo wrappers from a Parcel and returns correctly typed arrays for the Parcelable
 * framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.RankInfo$$Parcelable;

import java.util.HashMap;

public final class RankInfoParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Each read starts from its own empty map.
        return new RankInfo$$Parcelable(RankInfo$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new RankInfo$$Parcelable[size];
    }
}
