/*
 * Supplies the default, per-position and highlight colours used when painting text.
 */
package unnamed;

public interface ColorProvider {

    int getDefaultColor();

    int getColorAt(int position);

    int getHighlightColor();

}
