package unnamed;

/**
 * An UrlRouter of UbbViewItem entries; it adds no members of its own.
 */
public final class UbbViewItemList extends UrlRouter<UbbViewItem>
{
}
