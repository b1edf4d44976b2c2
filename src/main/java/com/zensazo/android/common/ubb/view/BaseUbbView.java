/*
 * Abstract FrameLayout base for UBB views that offers the two plain view constructors. Its
 * DisplayMode chooses between normal and thumbnail display.
 */
package com.zensazo.android.common.ubb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseUbbView extends FrameLayout {

    public enum DisplayMode {
        NORMAL, THUMBNAIL
    }

    public BaseUbbView(Context context) {
        super(context);
    }

    public BaseUbbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
