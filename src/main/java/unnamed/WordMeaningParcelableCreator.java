/*
 * Turns a Parcel into a WordMeaning wrapper and allocates typed arrays of that wrapper on request.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.WordMeaning$$Parcelable;

import java.util.HashMap;

public final class WordMeaningParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Each read gets a fresh empty HashMap.
        return new WordMeaning$$Parcelable(WordMeaning$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new WordMeaning$$Parcelable[size];
    }
}
