/*
 * Recreates Keypoint's nested DetailKeypoint wrapper from a Parcel and allocates typed arrays of
 * it for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.Keypoint$DetailKeypoint$$Parcelable;

import java.util.HashMap;

public final class DetailKeypointParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Each read gets a fresh empty map, so separate parcels never share state.
        return new Keypoint$DetailKeypoint$$Parcelable(
                Keypoint$DetailKeypoint$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Keypoint$DetailKeypoint$$Parcelable[size];
    }
}
