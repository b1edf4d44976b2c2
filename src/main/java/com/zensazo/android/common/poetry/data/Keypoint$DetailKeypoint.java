/*
 * Parcelable tree node holding a title, lines of content and nested child details of the same
 * type, any of which may be null. The fields are private and have only getters. The parcel wrapper
 * sets them by name through InjectionUtil.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Keypoint$DetailKeypoint extends BaseData
{
    private List<String> content;
    private List<Keypoint$DetailKeypoint> detailKeypoints;
    private String title;

    public Keypoint$DetailKeypoint()
    {
    }

    public String getTitle()
    {
        return title;
    }

    public List<String> getContent()
    {
        return content;
    }

    public List<Keypoint$DetailKeypoint> getDetailKeypoints()
    {
        return detailKeypoints;
    }
}
