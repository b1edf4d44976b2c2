/*
 * Null-tolerant string checks and joins: emptiness, blankness by Character.isWhitespace, joining
 * arrays or iterables with a separator, and null-aware equality.
 */
package unnamed;

public abstract class StringUtils {
	
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isBlank(String str) {
		if (str == null || str.length() == 0) return true;
		
		int strLen = str.length();
		
		// Returns false at the first non-whitespace char, so " a " is not blank, while " \t" is.
		for (int i = 0; i < strLen; i++) {
			if (Character.isWhitespace(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	public static String join(int[] objs, String separator) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < objs.length; i++) {
			// The separator goes before every element but the first, so {1,2,3} with "," gives
			// "1,2,3"; an empty array gives an empty string.
			if (i != 0) builder.append(separator);
			builder.append(objs[i]);
		}

		return builder.toString();
	}

	public static String join(Object[] objs, String separator) {
		StringBuilder builder = new StringBuilder();
		boolean isFirst = true;
		for (Object obj : objs) {
			if (isFirst) isFirst = false;
			else builder.append(separator);
			// StringBuilder.append writes a null element as "null".
			builder.append(obj);
		}

		return builder.toString();
	}

	public static String join(Iterable objs, String separator) {
		StringBuilder builder = new StringBuilder();
		boolean isFirst = true;
		for (Object obj : objs) {
			if (isFirst) isFirst = false;
			else builder.append(separator);
			builder.append(obj);
		}

		return builder.toString();
	}

	public static boolean isEqual(String str1, String str2) {
		// Two nulls count as equal; a null against a non-null is unequal in either order.
		return (str1 == null && str2 == null) || (str1 != null && str1.equals(str2));
	}
}
