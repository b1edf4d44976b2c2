package unnamed;

/**
 * Fixed ids that must match the ids of these views in the app's resource table. Otherwise lookups
 * find other views or nothing.
 */
public final class ViewIds3
{
	public static final int root_layout = 2131427738;
	public static final int ytktoast_message_image = 2131427740;
	public static final int ytktoast_message_text = 2131427739;
}
