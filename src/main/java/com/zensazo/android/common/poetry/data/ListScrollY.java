/*
 * Mutable pair recording a list's selection and top values. Both start at 0 with the no-argument
 * constructor, and the two-argument constructor takes selection first, then top.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

public class ListScrollY extends BaseData
{
    private int selection;
    private int top;

    public ListScrollY()
    {
        selection = 0;
        top = 0;
    }

    public ListScrollY(int i, int j)
    {
        selection = i;
        top = j;
    }

    public void setSelection(int i)
    {
        selection = i;
    }

    public int getSelection()
    {
        return selection;
    }

    public void setTop(int i)
    {
        top = i;
    }

    public int getTop()
    {
        return top;
    }
}
