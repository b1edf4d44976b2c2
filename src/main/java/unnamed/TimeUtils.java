/*
 * Compares timestamps against a timeout using absolute differences, so earlier and later values
 * count the same.
 */
package unnamed;

public abstract class TimeUtils {

	public static boolean isExpired(long systime, long timeout) {
		return Math.abs(System.currentTimeMillis() - systime) > timeout;
	}

	public static boolean isDifferenceExceeded(long systime, long diff, long timeout) {
		// A zero systime or diff always counts as exceeded.
		return systime == 0
			|| diff == 0
			|| Math.abs(diff - systime) > timeout;
	}

}
