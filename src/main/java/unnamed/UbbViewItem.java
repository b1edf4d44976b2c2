/*
 * Value holder pairing a UbbView with an index and a TextRenderable; all three fields are public
 * and mutable.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.zensazo.android.common.ubb.view.UbbView;

public final class UbbViewItem
{
    public TextRenderable info;
    public int index;
    public UbbView view;

    public UbbViewItem(@NonNull UbbView ubbView, int number, @NonNull TextRenderable textRenderable)
    {
        this.view = ubbView;
        this.index = number;
        this.info = textRenderable;
    }

}
