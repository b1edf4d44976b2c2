/*
 * Centered placeholder that inflates an image-and-text layout, binds its two children by resource
 * name, and colors them from the theme plugin. AdapterUtils sets its text through the public
 * emptyText field.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensazo.android.common.layout.YtkLinearLayout;

/**
 * Empty 空视图.
 */
@Deprecated
public final class EmptyView extends YtkLinearLayout {

    @BindView(resName = "ytkui_empty_image")
    private ImageView emptyImage;
    @BindView(resName = "ytkui_empty_text")
    public TextView emptyText;

    public EmptyView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(@NonNull Context context, @NonNull LayoutInflater inflater,
            @Nullable AttributeSet attrs) {

        this.setGravity(Gravity.CENTER);
        // The layout is attached to this view, so the annotated children can be bound from it on
        // the next line.
        inflater.inflate(ImageLayoutIds.ytkui_view_empty, this, true);
        ViewInjector.injectView(this, this);
    }

    @Override
    public final void applyTheme() {
        // Both children are styled from theme resource ids, so they must already be bound when
        // this runs.
        this.getThemePlugin().applyImageResource(emptyImage, DrawableIds.ytkui_icon_empty);
        this.getThemePlugin().applyTextColor(emptyText, ColorIds.ytkui_text_empty_00);
    }

}
