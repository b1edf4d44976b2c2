/*
 * Contract for creating an item for a product id and logging it.
 */
package unnamed;

public interface FrogItemFactory {
    FrogItem createFrogItem(String productId);

    void logFrogItem(FrogItem item);
}
