/*
 * Abstract base for knowledge items that carry an id and a type. The type constants
 * TYPE_FAMOUS_SENTENCE, TYPE_NOTIONAL_WORD and TYPE_FUNCTION_WORD are 1, 2 and 3. The class offers
 * only getters.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

public abstract class Knowledge extends BaseData
{
    public static final int TYPE_FAMOUS_SENTENCE = 1;
    public static final int TYPE_FUNCTION_WORD = 3;
    public static final int TYPE_NOTIONAL_WORD = 2;
    private int id;
    private int type;

    public Knowledge()
    {
    }

    public int getId()
    {
        return id;
    }

    public int getType()
    {
        return type;
    }
}
