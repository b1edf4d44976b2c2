/*
 * Rebuilds SentenceExample wrappers from a Parcel and makes typed arrays of them for Android's
 * Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.SentenceExample$$Parcelable;

import java.util.HashMap;

public final class SentenceExampleParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Each read gets a new empty HashMap, so reads stay independent.
        return new SentenceExample$$Parcelable(SentenceExample$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new SentenceExample$$Parcelable[size];
    }
}
