/*
 * Parcels a Keypoint with the same record layout as the other wrappers: the identity hash code,
 * then -1 for null or 1, then the detailKeypoints list as a size followed by elements, or -1. Each
 * element goes to Keypoint$DetailKeypoint$$Parcelable with the shared identity set on write and
 * the shared map on read. A detail object reached twice is therefore written once and rebuilt
 * once.
 */
package com.zensazo.android.common.poetry.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import unnamed.KeypointParcelableCreator;

public class Keypoint$$Parcelable
    implements Parcelable, ParcelWrapper<Keypoint>
{

    /**
     * Android looks up this static CREATOR field to rebuild this wrapper from a parcel.
     */
    public static final KeypointParcelableCreator CREATOR = new KeypointParcelableCreator();
    private Keypoint keypoint$$0;

    public Keypoint$$Parcelable(Keypoint keypoint1)
    {
        keypoint$$0 = keypoint1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh set for each top-level write keeps back-references within this one parcel.
        write(keypoint$$0, parcel, i, new HashSet<Integer>());
    }

    public static void write(Keypoint keypoint1, Parcel parcel, int i, Set<Integer> set)
    {
        // A null Keypoint has code 0 and is written as 0, -1. A Keypoint written earlier is
        // written as its code alone.
        int j = System.identityHashCode(keypoint1);
        parcel.writeInt(j);
        if (!set.contains(Integer.valueOf(j)))
        {
            set.add(Integer.valueOf(j));
            if (keypoint1 == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                // detailKeypoints is private, so it is read by name through InjectionUtil.
                if ((List)InjectionUtil.getField(List.class, Keypoint.class, keypoint1, "detailKeypoints") == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(((List)InjectionUtil.getField(List.class, Keypoint.class, keypoint1, "detailKeypoints")).size());
                    for (Iterator iterator = ((List)InjectionUtil.getField(List.class, Keypoint.class, keypoint1, "detailKeypoints")).iterator(); iterator.hasNext(); Keypoint$DetailKeypoint$$Parcelable.write((Keypoint$DetailKeypoint)iterator.next(), parcel, i, set)) { }
                }
            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Keypoint getParcel()
    {
        return keypoint$$0;
    }

    public static Keypoint read(Parcel parcel, Map<Integer, Object> map)
    {
        int j = parcel.readInt();
        Keypoint keypoint1;
        if (map.containsKey(Integer.valueOf(j)))
        {
            keypoint1 = (Keypoint)map.get(Integer.valueOf(j));
            // Null under key 0 is a recorded null. Null under any other key marks a record still
            // under construction, which aborts reading.
            if (keypoint1 == null && j != 0)
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else
        {
            if (parcel.readInt() == -1)
            {
                Integer integer = Integer.valueOf(j);
                Keypoint keypoint2 = null;
                map.put(integer, keypoint2);
                keypoint1 = keypoint2;
            } else
            {
                Integer integer1 = Integer.valueOf(j);
                Keypoint keypoint3 = null;
                map.put(integer1, keypoint3);
                Keypoint keypoint4 = new Keypoint();
                // The instance is registered before its children are read, so nested
                // back-references by this code resolve to it.
                map.put(Integer.valueOf(j), keypoint4);
                int i = parcel.readInt();
                // The list stays null when the count is -1; a count of 0 yields an empty list.
                List<Keypoint$DetailKeypoint> detailList = null;
                if (i >= 0)
                {
                    detailList = new ArrayList<>(i);
                    for (int k = 0; k < i; k++)
                    {
                        detailList.add(Keypoint$DetailKeypoint$$Parcelable.read(parcel, map));
                    }

                }
                InjectionUtil.setField(Keypoint.class, keypoint4, "detailKeypoints", detailList);
                keypoint1 = keypoint4;
            }
        }
        return keypoint1;
    }
}
