package unnamed;

/**
 * Told of a tap on an image item.
 */
public interface ItemListener {
    void onItemClick(ImageItemView imageItemView);
}
