/*
 * Rebuilds Article wrappers from a Parcel and makes typed arrays of them for Android's Parcelable
 * machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensazo.android.common.poetry.data.Article$$Parcelable;

import java.util.HashMap;

public final class ArticleParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Each read gets a fresh empty map, so no state is shared between parcels.
        return new Article$$Parcelable(Article$$Parcelable.read(parcel, new HashMap()));
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Article$$Parcelable[size];
    }
}
