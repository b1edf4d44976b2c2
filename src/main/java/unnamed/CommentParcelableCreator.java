/*
 * Recreates Comment wrappers from parcels and allocates arrays of them when the Parcelable
 * framework asks.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.Comment$$Parcelable;

import java.util.HashMap;

public final class CommentParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Each call starts its read with its own empty HashMap.
        return new Comment$$Parcelable(Comment$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Comment$$Parcelable[size];
    }
}
