package unnamed;

/**
 * getLine returns paragraph views, indexed from 0 to getLineCount() - 1.
 */
public interface LayoutSource {
    int getLineCount();

    UbbParagraphView getLine(int index);

    float getLineSpacing();

    float getParagraphSpacing();

    float getPaddingLeft();

    float getSpacing();

    int getPageNumber();
}
