/*
 * Reads Keypoint wrappers back out of a Parcel and makes arrays of them, as Parcelable.Creator
 * requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.Keypoint$$Parcelable;

import java.util.HashMap;

public final class KeypointParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // A fresh HashMap is handed to each read.
        return new Keypoint$$Parcelable(
                Keypoint$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Keypoint$$Parcelable[size];
    }
}
