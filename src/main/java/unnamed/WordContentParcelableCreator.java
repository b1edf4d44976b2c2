/*
 * Reads WordContent wrappers back from a Parcel and creates arrays of the wrapper type for the
 * Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.WordContent$$Parcelable;

import java.util.HashMap;

public final class WordContentParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // A separate empty map is passed in for each read.
        return new WordContent$$Parcelable(
                WordContent$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new WordContent$$Parcelable[size];
    }
}
