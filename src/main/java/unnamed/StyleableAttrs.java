package unnamed;

import com.vallenix.android.zpoetry.R;

/**
 * Attribute sets read by index. SectionItemCell: icon, label, hint, showArrow, showDivider,
 * leftMargin, rightMargin, hideDesc.
 */
public final class StyleableAttrs {
    public static final int[] SectionItemCell = R.styleable.SectionItemCell;
}
