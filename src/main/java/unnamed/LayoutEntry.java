/*
 * Pairs a layout node with its bounds and a dirty flag, all in public mutable fields.
 */
package unnamed;

public final class LayoutEntry {
    public boolean dirty;
    public LayoutNode element;
    public Bounds bound;

    public LayoutEntry(LayoutNode element, Bounds bound) {
        this.element = element;
        this.bound = bound;
    }
}
