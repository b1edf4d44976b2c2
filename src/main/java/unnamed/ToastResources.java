/*
 * Holds a single constant equal to DimenRes.ytktoast_hover.
 */
package unnamed;

public final class ToastResources
{
	public static final int ytktoast_hover = 2131165320;
}
