/*
 * Registers layout entries as clickable regions of its UbbParagraphView, but only while that
 * view's delegate reports itself clickable.
 */
package unnamed;

final class ClickRegistrar implements ClickListener {

    final UbbParagraphView view;

    ClickRegistrar(UbbParagraphView view) {
        this.view = view;
    }

    @Override
    public final void addClickRegion(LayoutEntry layoutentry) {
        if (view.delegate.isClickable()) {
            view.clickableRegions.add(layoutentry);
        }
    }
}
