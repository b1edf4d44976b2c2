/*
 * Rebuilds Author wrappers from a Parcel and makes typed arrays of them for Android's Parcelable
 * machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.Author$$Parcelable;

import java.util.HashMap;

public final class AuthorParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // A new empty map is passed on every read, so reads share no state.
        return new Author$$Parcelable(Author$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Author$$Parcelable[size];
    }
}
