/*
 * Compiled regex patterns: a 2 to 8 character name of letters, digits, underscore, hyphen or CJK
 * ideographs; the same set plus spaces at 2 to 16 characters; and runs of digits.
 */
package com.vallenix.android.common.util;

import java.util.regex.Pattern;

import unnamed.BaseUtils;

/**
 * Api Regex Matcher.
 */
public abstract class ApeRegUtils extends BaseUtils
{
    private static final Pattern alphanumericNamePattern = Pattern
            .compile("[a-zA-Z0-9_\\-\\u4e00-\\u9fa5]{2,8}");

    private static final Pattern alphanumericSpacedPattern = Pattern
            .compile("[a-zA-Z0-9_ \\-\\u4e00-\\u9fa5]{2,16}");

    private static final Pattern digitsPattern = Pattern.compile("\\d+");

}
