package unnamed;

/**
 * An ObjectPool of UbbViewItem entries; it adds no members of its own.
 */
public final class UbbViewItemList extends ObjectPool<UbbViewItem>
{
}
