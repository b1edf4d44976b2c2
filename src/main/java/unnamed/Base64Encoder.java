/*
 * Encodes bytes as standard Base64 text. process reads len bytes of input, writes the text into
 * buffer and stores the number of bytes written in size. Each full 3-byte group gives 4
 * characters, and a 1- or 2-byte tail gives 2 or 3 characters plus '=' padding. buffer must hold
 * at least 4 * ceil(len / 3) bytes.
 */
package unnamed;

/**
 * One Base64.encode run with the standard alphabet, padded, on a single line.
 */
final class Base64Encoder {
    private static final byte[] ENCODE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    final boolean doPadding = true;
    final boolean doNewline = false;
    final boolean doCr = false;
    byte[] buffer;
    int size;

    void process(byte[] input, int len) {
        int op = 0;
        int p = 0;
        for (; p + 3 <= len; p += 3) {
            int v = (input[p] & 0xff) << 16 | (input[p + 1] & 0xff) << 8 | (input[p + 2] & 0xff);
            buffer[op++] = ENCODE[(v >> 18) & 0x3f];
            buffer[op++] = ENCODE[(v >> 12) & 0x3f];
            buffer[op++] = ENCODE[(v >> 6) & 0x3f];
            buffer[op++] = ENCODE[v & 0x3f];
        }
        if (len - p == 1) {
            // The one leftover byte is shifted to 12 bits. Example: 0x4D gives v = 0x4D0, which
            // selects indexes 19 and 16, so the output is "TQ==".
            int v = (input[p] & 0xff) << 4;
            buffer[op++] = ENCODE[(v >> 6) & 0x3f];
            buffer[op++] = ENCODE[v & 0x3f];
            if (doPadding) {
                buffer[op++] = '=';
                buffer[op++] = '=';
            }
        } else if (len - p == 2) {
            // The two leftover bytes fill 18 bits. Example: "Ma" gives v = 0x13584, which selects
            // indexes 19, 22 and 4, so the output is "TWE=".
            int v = ((input[p] & 0xff) << 10) | ((input[p + 1] & 0xff) << 2);
            buffer[op++] = ENCODE[(v >> 12) & 0x3f];
            buffer[op++] = ENCODE[(v >> 6) & 0x3f];
            buffer[op++] = ENCODE[v & 0x3f];
            if (doPadding) {
                buffer[op++] = '=';
            }
        }
        size = op;
    }
}
