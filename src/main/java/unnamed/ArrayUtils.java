/*
 * Null-safe emptiness tests for object and float arrays, plus a shared zero-length int array.
 */
package unnamed;

/**
 * Array utils.
 *
 */
public abstract class ArrayUtils {

    public static final int[] EMPTY = new int[0];

    public static boolean isEmpty(final Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(final float[] array) {
        return array == null || array.length == 0;
    }

}
