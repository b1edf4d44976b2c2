/*
 * Rebuilds Word wrappers from a Parcel and returns arrays of them sized as the framework asks.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.Word$$Parcelable;

import java.util.HashMap;

public final class WordParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // A new empty map is used for each read.
        return new Word$$Parcelable(Word$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Word$$Parcelable[size];
    }
}
