package unnamed;

import android.graphics.Bitmap;

import com.zensazo.android.common.ubb.view.BaseUbbView;

/**
 * What a UbbParagraphView asks of the view that holds it.
 */
public interface UbbDelegate {
    int getCachedLineCount(int index);

    void setLineCount(int index, int lineCount);

    BaseUbbView.DisplayMode getDisplayMode();

    void onDrawn(int index);

    void onClick(int index, LayoutNode node);

    String getImageSource(String path, int width);

    String getTextSource(String text, int textSize);

    Bitmap loadImage(IndexedNode indexed);

    /** top of paragraph index inside the holding view */
    int getParagraphTop(int index);

    float getMarginStart();

    float getMarginEnd();

    boolean isSelectable();

    boolean hasHighlight();

    UbbTouchController getTouchController();

    boolean isClickable();
}
