/*
 * Shared zero-length arrays that can be used instead of allocating new empty ones.
 */
package unnamed;

public interface EmptyArrays {
    String[] EMPTY_STRINGS = new String[0];
    int[] EMPTY_INTS = new int[0];
}
