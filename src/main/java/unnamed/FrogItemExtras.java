/*
 * Fluent contract for attaching a keyed object, returning itself for chaining.
 */
package unnamed;

public interface FrogItemExtras {
    FrogItemExtras extra(String key, Object object);
}
