/*
 * Parcels a Keypoint$DetailKeypoint tree, with write and read calling themselves for the nested
 * detailKeypoints. A record is the identity hash code, then -1 or 1, then the title, then content
 * as a count plus strings or -1, then the child list as a count plus child records or -1. The
 * identity set and map are shared through the recursion. A node met again, including an ancestor
 * in a cycle, is written as its code only and read back as the instance already built.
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

import unnamed.DetailKeypointParcelableCreator;

public class Keypoint$DetailKeypoint$$Parcelable
    implements Parcelable, ParcelWrapper<Keypoint$DetailKeypoint>
{

    /**
     * Android looks up this static CREATOR field to rebuild this wrapper from a parcel.
     */
    public static final DetailKeypointParcelableCreator CREATOR = new DetailKeypointParcelableCreator();
    private Keypoint$DetailKeypoint detailKeypoint$$0;

    public Keypoint$DetailKeypoint$$Parcelable(Keypoint$DetailKeypoint detailkeypoint)
    {
        detailKeypoint$$0 = detailkeypoint;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write begins with an empty identity set.
        write(detailKeypoint$$0, parcel, i, new HashSet<Integer>());
    }

    public static void write(Keypoint$DetailKeypoint detailkeypoint, Parcel parcel, int i, Set<Integer> set)
    {
        // Null has code 0, so the first null writes 0, -1 and any later null writes only 0.
        int j = System.identityHashCode(detailkeypoint);
        parcel.writeInt(j);
        if (!set.contains(Integer.valueOf(j)))
        {
            // Adding the code before writing the children is what ends recursion on a cycle. A
            // child that points back to this node hits the contains check and writes just the
            // code.
            set.add(Integer.valueOf(j));
            if (detailkeypoint == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                // Title is written first and read first; the order title, content, detailKeypoints
                // must match read.
                parcel.writeString((String)InjectionUtil.getField(String.class, Keypoint$DetailKeypoint.class, detailkeypoint, "title"));
                if ((List)InjectionUtil.getField(List.class, Keypoint$DetailKeypoint.class, detailkeypoint, "content") == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(((List)InjectionUtil.getField(List.class, Keypoint$DetailKeypoint.class, detailkeypoint, "content")).size());
                    String s;
                    // The body fetches each string and the update clause writes it, so the count
                    // is followed by the strings in list order.
                    for (Iterator iterator = ((List)InjectionUtil.getField(List.class, Keypoint$DetailKeypoint.class, detailkeypoint, "content")).iterator(); iterator.hasNext(); parcel.writeString(s))
                    {
                        s = (String)iterator.next();
                    }

                }
                if ((List)InjectionUtil.getField(List.class, Keypoint$DetailKeypoint.class, detailkeypoint, "detailKeypoints") == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(((List)InjectionUtil.getField(List.class, Keypoint$DetailKeypoint.class, detailkeypoint, "detailKeypoints")).size());
                    // This recursive call uses the same set and flags, and its stack depth grows
                    // with the depth of the tree.
                    for (Iterator iterator1 = ((List)InjectionUtil.getField(List.class, Keypoint$DetailKeypoint.class, detailkeypoint, "detailKeypoints")).iterator(); iterator1.hasNext(); write((Keypoint$DetailKeypoint)iterator1.next(), parcel, i, set)) { }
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
    public Keypoint$DetailKeypoint getParcel()
    {
        return detailKeypoint$$0;
    }

    public static Keypoint$DetailKeypoint read(Parcel parcel, Map<Integer, Object> map)
    {
        // This first int is the identity code and serves as the map key.
        int j = parcel.readInt();
        Keypoint$DetailKeypoint detailkeypoint;
        if (map.containsKey(Integer.valueOf(j)))
        {
            detailkeypoint = (Keypoint$DetailKeypoint)map.get(Integer.valueOf(j));
            // Only key 0 may map to null. Null under any other key throws.
            if (detailkeypoint == null && j != 0)
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else
        {
            if (parcel.readInt() == -1)
            {
                Integer integer = Integer.valueOf(j);
                Keypoint$DetailKeypoint detailkeypoint1 = null;
                map.put(integer, detailkeypoint1);
                detailkeypoint = detailkeypoint1;
            } else
            {
                Integer integer1 = Integer.valueOf(j);
                Keypoint$DetailKeypoint detailkeypoint2 = null;
                map.put(integer1, detailkeypoint2);
                Keypoint$DetailKeypoint detailkeypoint3 = new Keypoint$DetailKeypoint();
                // The node is registered before its children are read. A child record that is only
                // this node's code therefore resolves to this node, so a child list that contained
                // the parent reads back as the parent itself.
                map.put(Integer.valueOf(j), detailkeypoint3);
                InjectionUtil.setField(Keypoint$DetailKeypoint.class, detailkeypoint3, "title", parcel.readString());
                int i = parcel.readInt();
                // -1 restores a null content list and 0 gives an empty one. For example, ["x"] was
                // written as 1, "x" and reads back as a one-element list.
                if (i < 0)
                {
                    InjectionUtil.setField(Keypoint$DetailKeypoint.class, detailkeypoint3, "content", null);
                } else
                {
                    List<String> contentList = new ArrayList<>(i);
                    for (int k = 0; k < i; k++)
                    {
                        contentList.add(parcel.readString());
                    }

                    InjectionUtil.setField(Keypoint$DetailKeypoint.class, detailkeypoint3, "content", contentList);
                }
                int l = parcel.readInt();
                List<Keypoint$DetailKeypoint> detailList;
                if (l >= 0)
                {
                    detailList = new ArrayList<>(l);
                    for (int j2 = 0; j2 < l; j2++)
                    {
                        // Each child is read through this same method with the same map.
                        detailList.add(read(parcel, map));
                    }

                } else
                {
                    detailList = null;
                }
                InjectionUtil.setField(Keypoint$DetailKeypoint.class, detailkeypoint3, "detailKeypoints", detailList);
                detailkeypoint = detailkeypoint3;
            }
        }
        return detailkeypoint;
    }
}
