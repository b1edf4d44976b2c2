/*
 * Builds an internal label link from a label, a resource id and a theme path.
 */
package unnamed;

public abstract class LabelUrlBuilder extends UbbStyleParser {

    /**
     * 构造标签 URL，label 以 UTF-8 编码。
     */
    public static String buildLabelUrl(final String label, final int color, final String path) {
        String encodedLabel = UrlUtils.urlEncode(label, "UTF-8");
        // Only the label is encoded. color fills resId as a decimal number, and path goes in as
        // is.
        return String.format("uni://label?label=%s&resId=%d&theme=%s", encodedLabel, color, path);
    }

}
