/*
 * Callback through which rendered elements register a LayoutEntry as a clickable region.
 */
package unnamed;

public interface ClickListener {
    void addClickRegion(LayoutEntry layoutentry);
}
