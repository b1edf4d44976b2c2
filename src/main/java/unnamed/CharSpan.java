/*
 * Describes a [start, end) window onto a char array, with one width slot for each character in
 * that window.
 */
package unnamed;

public final class CharSpan {
    public char[] chars;
    public int start;
    public int end;
    public float[] widths;

    /**
     * The child shares the parent's array rather than copying it. start and end index that shared
     * array, and widths starts zeroed with end − start slots.
     */
    public CharSpan(CharSpan parent, int start, int end) {
        this.chars = parent.chars;
        this.start = start;
        this.end = end;
        this.widths = new float[end - start];
    }

    public CharSpan(char[] chars) {
        this.chars = chars;
        this.start = 0;
        this.end = chars.length;
        this.widths = new float[this.end - this.start];
    }

    public CharSpan(String text) {
        this.chars = text.toCharArray();
        this.start = 0;
        this.end = text.length();
        this.widths = new float[this.end - this.start];
    }

    public final int length() {
        return end - start;
    }
}
