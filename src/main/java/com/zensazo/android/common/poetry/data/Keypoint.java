/*
 * Parcel-marked root that holds one list of Keypoint$DetailKeypoint nodes. It offers only a
 * getter, and Keypoint$$Parcelable sets the private field by name.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Keypoint extends BaseData
{
    private List<Keypoint$DetailKeypoint> detailKeypoints;

    public Keypoint()
    {
    }

    public List<Keypoint$DetailKeypoint> getDetailKeypoints()
    {
        return detailKeypoints;
    }
}
