package unnamed;

import android.graphics.Bitmap;

/**
 * What layout blocks ask of their host view: fonts, images, margins, paragraph top and relayout.
 */
public interface LayoutHost {
    int getParagraphTop();

    Bitmap loadImage(IndexedNode indexed);

    String getImageSource(String s, int i);

    void onLayoutChanged(boolean flag);

    int getLineSpacePx();

    String getTextSource(String s, int i);

    float getMarginStart();

    float getMarginEnd();

    boolean isSelectable();

    boolean hasHighlight();

    UbbTouchController getTouchController();
}
