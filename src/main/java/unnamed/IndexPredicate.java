/*
 * Tests a single int index, returning whether that index is accepted.
 */
package unnamed;

public interface IndexPredicate {

	boolean accept(int index);
}
