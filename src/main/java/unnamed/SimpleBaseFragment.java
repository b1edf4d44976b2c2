/*
 * Empty abstract layer over LayoutFragment that StatFragment extends.
 */
package unnamed;

public abstract class SimpleBaseFragment extends LayoutFragment {
}
