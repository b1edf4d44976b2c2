package unnamed;

import java.util.Arrays;

/**
 * State of one Base64.decode run: the standard alphabet (-1 skipped, -2 the '=' padding), the
 * output buffer and how much of it is filled.
 */
final class Base64Decoder {
    private static final int[] DECODE = new int[256];

    static {
        Arrays.fill(DECODE, -1);
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < chars.length(); i++) {
            DECODE[chars.charAt(i)] = i;
        }
        DECODE['='] = -2;
    }

    final int[] alphabet = DECODE;
    final byte[] buffer;
    int size;
    int state;
    int value;

    Base64Decoder(byte[] buffer) {
        this.buffer = buffer;
    }
}
