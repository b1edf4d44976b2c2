/*
 * Parses digit runs from a slice of a char array without building strings. parseHex checks each
 * char's range, then looks its value up in a table filled once at class load; parseDecimal
 * subtracts '0' from each char. Callers pass offset and count, and the slice must lie inside the
 * array.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDigitParser {

	/**
	 * Indexed by ASCII code; entries for non-hex characters hold -1.
	 */
	public static final int[] hexDigitValues = new int[128];

	static {
		Arrays.fill(hexDigitValues, -1);
		hexDigitValues['0'] = 0;
		hexDigitValues['1'] = 1;
		hexDigitValues['2'] = 2;
		hexDigitValues['3'] = 3;
		hexDigitValues['4'] = 4;
		hexDigitValues['5'] = 5;
		hexDigitValues['6'] = 6;
		hexDigitValues['7'] = 7;
		hexDigitValues['8'] = 8;
		hexDigitValues['9'] = 9;
		hexDigitValues['a'] = 10;
		hexDigitValues['A'] = 10;
		hexDigitValues['b'] = 11;
		hexDigitValues['B'] = 11;
		hexDigitValues['c'] = 12;
		hexDigitValues['C'] = 12;
		hexDigitValues['d'] = 13;
		hexDigitValues['D'] = 13;
		hexDigitValues['e'] = 14;
		hexDigitValues['E'] = 14;
		hexDigitValues['f'] = 15;
		hexDigitValues['F'] = 15;
	}

	/**
	 * 解析16进制字符
	 * @param chars 待解析字符数组
	 * @param offset 开始位置
	 * @param count 要解析的字符个数
	 * @return 解析结果，遇到非16进制字符时返回0
	 */
	public static int parseHex(final char[] chars, final int offset, final int count) {
		int result = 0;
		for (int i=offset; i<offset+count; i++) {
			final char c = chars[i];
			// The range check comes before the lookup, so a char at or above 128 is never used as
			// an index. Any other char makes the whole result 0: "1g" yields 0, while "1F" gives
			// 1*16+15 = 31.
			if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')) {
				result *= 16;
				result += hexDigitValues[chars[i]];
			} else {
				return 0;
			}
		}
		return result;
	}

	/**
	 * 解析10进制数字
	 * @param chars 待解析字符数组
	 * @param offset 开始位置
	 * @param count 要解析的字符个数
	 * @return 解析结果
	 */
	public static int parseDecimal(final char[] chars, final int offset, final int count) {
		int result = 0;
		// No digit check here, so every char is taken as a digit: "042" gives (0*10+4)*10+2 = 42,
		// and count 0 returns 0.
		for (int i=offset; i<offset+count; i++) {
			result *= 10;
			result += (chars[i] - '0');
		}
		return result;
	}

}
