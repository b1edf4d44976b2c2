/*
 * Recreates Translation wrappers from a Parcel and makes typed arrays of them when the Parcelable
 * framework asks.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.Translation$$Parcelable;

import java.util.HashMap;

public final class TranslationParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Each read uses its own freshly created map.
        return new Translation$$Parcelable(
                Translation$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Translation$$Parcelable[size];
    }
}
