/*
 * Exposes the two positions that bound a highlighted range of content.
 */
package unnamed;

public interface HighlightRange {
    UbbPosition getUpUbbPosition();

    UbbPosition getDownUbbPosition();
}
