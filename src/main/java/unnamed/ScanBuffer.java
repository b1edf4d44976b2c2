/*
 * Marks the region from start to end of a char array as the current token, with 64 chars as the
 * default capacity.
 */
package unnamed;

final class ScanBuffer {
    char[] buffer;
    int start;
    int end;

    ScanBuffer(char[] buffer) {
        this.buffer = buffer;
        this.start = 0;
        this.end = 0;
    }

    ScanBuffer() {
        this.buffer = new char[64];
        this.start = 0;
        this.end = 0;
    }

    /**
     * Each buffer char must equal str's char directly or after lowercasing, so str must be lower
     * case. Buffer "DIV" matches "div", but buffer "div" does not match "DIV".
     */
    public final boolean regionMatchesIgnoreCase(String str) {
        if (this.end - this.start == str.length()) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                char charAt = str.charAt(i);
                char c = this.buffer[this.start + i];
                if (c != charAt && Character.toLowerCase(c) != charAt) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        // An empty or inverted region yields an empty string.
        return this.end - this.start <= 0 ? "" : new String(this.buffer, this.start, this.end - this.start);
    }
}
