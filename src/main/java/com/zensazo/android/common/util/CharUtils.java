package com.zensazo.android.common.util;

/**
 * Character classes used by the UBB line breaker and word counter.
 */
public final class CharUtils {

    /** latin letter */
    public static boolean isLatinLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /** ascii symbol that sticks to an adjacent letter */
    public static boolean isAsciiSymbol(char c) {
        return c > ' ' && c < 0x7f && !isLatinLetterOrDigit(c);
    }

    /** digit */
    public static boolean isAsciiDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /** letter or digit: no break inside */
    public static boolean isLatinLetterOrDigit(char c) {
        return isLatinLetter(c) || isAsciiDigit(c);
    }

    /** white space, kept at the end of a line */
    public static boolean isTrailingSpace(char c) {
        return isSpace(c);
    }

    public static boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
