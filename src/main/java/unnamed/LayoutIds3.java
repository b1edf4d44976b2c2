package unnamed;

/**
 * Fixed layout ids that must match the app's resource table, or inflating them loads the wrong
 * layout or fails.
 */
public final class LayoutIds3
{
	public static final int ytktoast = 2130903203;
	public static final int ytktoast_dialog = 2130903204;
}
