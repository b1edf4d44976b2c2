package unnamed;

/**
 * Text of the block that starts the last allowed line (TextLayout.newLine).
 */
public final class TextSource {
    public char[] chars;

    public TextSource(String text) {
        this.chars = text.toCharArray();
    }
}
