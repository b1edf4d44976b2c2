/*
 * Maps UBB tag names to the integer ids used by the parser, the balancer and handlers, and maps
 * ids back to names. tagIdOf narrows by name length first, and tagName reverses the mapping.
 * isInlineTag separates inline tags from the four block tags, and the last two methods build
 * literal tag text. Ids run from 0 to 20, one per name.
 */
package unnamed;

public final class UbbTags {
    public static final int TAG_B = 0;
    public static final int TAG_I = 1;
    public static final int TAG_U = 2;
    public static final int TAG_BR = 12;
    public static final int TAG_ICON = 13;
    public static final int TAG_UL = 8;
    public static final int TAG_OL = 9;
    public static final int TAG_LI = 10;
    public static final int TAG_LINK = 20;
    public static final int TAG_COLOR = 7;
    public static final int TAG_EM = 15;
    public static final int TAG_LABEL = 14;
    public static final int TAG_UD = 16;
    public static final int TAG_US = 19;
    public static final int TAG_TAB = 18;
    public static final int TAG_IMAGE = 4;
    public static final int TAG_TEX = 5;
    public static final int TAG_SIZE = 6;
    public static final int TAG_URL = 3;
    public static final int TAG_INPUT = 17;
    public static final int TAG_P = 11;

    /**
     * If the region contains a valid tag, its identifier is returned, otherwise -1.
     */
    public static int tagIdOf(ScanBuffer region) {
        // Compares the region in place without allocating a string. Single-letter names match only
        // lowercase b, i, u and p, while longer names match in any case, so [B] is not a tag but
        // [UL] is. Lengths outside 1 to 5 fall through to -1.
        char[] buf = region.buffer;
        int len = region.end - region.start;
        if (len == 1) {
            if (buf[region.start] == 'b') {
                // Single-letter ids are written as literals; they equal TAG_B, TAG_I, TAG_U and
                // TAG_P.
                return 0;
            } else if (buf[region.start] == 'i') {
                return 1;
            } else if (buf[region.start] == 'u') {
                return 2;
            } else if (buf[region.start] == 'p') {
                return 11;
            }
        } else if (len == 2) {
            if (region.regionMatchesIgnoreCase("ul")) {
                return 8;
            } else if (region.regionMatchesIgnoreCase("ol")) {
                return UbbTags.TAG_OL;
            } else if (region.regionMatchesIgnoreCase("li")) {
                return UbbTags.TAG_LI;
            } else if (region.regionMatchesIgnoreCase("em")) {
                return UbbTags.TAG_EM;
            } else if (region.regionMatchesIgnoreCase("ud")) {
                return UbbTags.TAG_UD;
            } else if (region.regionMatchesIgnoreCase("us")) {
                return UbbTags.TAG_US;
            } else if (region.regionMatchesIgnoreCase("br")) {
                return UbbTags.TAG_BR;
            }
        } else if (len == 3) {
            if (region.regionMatchesIgnoreCase("url")) {
                return UbbTags.TAG_URL;
            } else if (region.regionMatchesIgnoreCase("img")) {
                return UbbTags.TAG_IMAGE;
            } else if (region.regionMatchesIgnoreCase("tex")) {
                return UbbTags.TAG_TEX;
            } else if (region.regionMatchesIgnoreCase("tab")) {
                return UbbTags.TAG_TAB;
            }
        } else if (len == 4) {
            if (region.regionMatchesIgnoreCase("size")) {
                return UbbTags.TAG_SIZE;
            } else if (region.regionMatchesIgnoreCase("icon")) {
                return UbbTags.TAG_ICON;
            } else if (region.regionMatchesIgnoreCase("link")) {
                return UbbTags.TAG_LINK;
            }
        } else if (len == 5) {
            if (region.regionMatchesIgnoreCase("color")) {
                return UbbTags.TAG_COLOR;
            } else if (region.regionMatchesIgnoreCase("label")) {
                return UbbTags.TAG_LABEL;
            } else if (region.regionMatchesIgnoreCase("input")) {
                return UbbTags.TAG_INPUT;
            }
        }
        return -1;
    }

    /**
     * Inverse of tagIdOf for the 21 ids, returning the lowercase name; any other id gives an empty
     * string.
     */
    public static String tagName(int tag) {
        switch (tag) {
            case 0:
                return "b";
            case 1:
                return "i";
            case 2:
                return "u";
            case 3:
                return "url";
            case 4:
                return "img";
            case 5:
                return "tex";
            case 6:
                return "size";
            case 7:
                return "color";
            case 8:
                return "ul";
            case 9:
                return "ol";
            case 10:
                return "li";
            case 11:
                return "p";
            case 12:
                return "br";
            case 13:
                return "icon";
            case 14:
                return "label";
            case 15:
                return "em";
            case 16:
                return "ud";
            case 17:
                return "input";
            case 18:
                return "tab";
            case 19:
                return "us";
            case 20:
                return "link";
        }
        return "";
    }

    // 行内 tag：除 ul、ol、li、p 以外的全部 tag
    public static boolean isInlineTag(int tagId) {
        // UbbParser uses this to leave its whitespace mode unchanged for inline tags. TagBalancer
        // uses it to decide which tags need a p around them and which must close before a list
        // opens.
        return tagId == UbbTags.TAG_B
                || tagId == UbbTags.TAG_I
                || tagId == UbbTags.TAG_U
                || tagId == UbbTags.TAG_EM
                || tagId == UbbTags.TAG_UD
                || tagId == UbbTags.TAG_US
                || tagId == UbbTags.TAG_BR
                || tagId == UbbTags.TAG_URL
                || tagId == UbbTags.TAG_IMAGE
                || tagId == UbbTags.TAG_TEX
                || tagId == UbbTags.TAG_TAB
                || tagId == UbbTags.TAG_SIZE
                || tagId == UbbTags.TAG_ICON
                || tagId == UbbTags.TAG_LINK
                || tagId == UbbTags.TAG_COLOR
                || tagId == UbbTags.TAG_LABEL
                || tagId == TAG_INPUT;
    }

    /**
     * For TAG_B this gives "[/b]"; an unknown id gives "[/]".
     */
    public static String closeTagOf(int tagId) {
        return "[/" + tagName(tagId) + "]";
    }

    /**
     * Always "[tab]". TagBalancer closes tab immediately after opening it, so no closing form is
     * needed.
     */
    public static String tabOpenTag() {
        return "[" + tagName(TAG_TAB) + "]";
    }
}
