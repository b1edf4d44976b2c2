package com.zensazo.android.common.ubb.util;

public final class WordUtils {

    /**
     * Kind of the last character taken into a word (TextBlock word count).
     */
    public enum CharType {
        LETTER, DIGIT, HYPHEN, COMMA, DOT, QUOTE, COLON
    }
}
