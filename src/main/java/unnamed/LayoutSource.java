package unnamed;

/**
 * getParagraphView returns paragraph views, indexed from 0 to getParagraphCount() - 1.
 */
public interface LayoutSource {
    int getParagraphCount();

    UbbParagraphView getParagraphView(int index);

    float getLineSpacing();

    float getParagraphSpacing();

    float getPaddingLeft();

    float getSpacing();

    int getPageNumber();
}
