/*
 * Converts between byte arrays and Base64 text. decode turns the string into bytes and runs a
 * table-driven state machine over them into a buffer sized at three quarters of the input, then
 * trims the buffer to the bytes written. encode works out the exact output length from the
 * encoder's padding and line-break flags, lets Base64Encoder fill a buffer of that size, and reads
 * it as US-ASCII.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Base64转换工具类
 * 
 *
 */
public abstract class Base64 {
    
    /**
     * @param input 字符串
     * @return 解码后的字节数组
     */
    public static byte[] decode(String input) {
        byte[] arr = input.getBytes();
        int len = arr.length;
        // Every 4 input characters yield at most 3 bytes, so len*3/4 is an upper bound; 8
        // characters allocate 6 bytes. Skipped characters and padding only make the result
        // shorter.
        Base64Decoder decoder = new Base64Decoder(new byte[len*3/4]);
        // A failed parse is reported as IllegalArgumentException, never as partial output.
        if (!process(decoder, arr, len)) {
            throw new IllegalArgumentException("bad base-64");
        }
        // When the buffer is filled exactly it is returned without a copy. Four data characters
        // fill all 3 bytes, while two data characters plus two padding markers write 1 byte and
        // are copied down.
        if (decoder.size == decoder.buffer.length) {
            return decoder.buffer;
        }
        byte[] temp = new byte[decoder.size];
        System.arraycopy(decoder.buffer, 0, temp, 0, decoder.size);
        return temp;
    }

    /**
     * 解码全部输入到 decoder 的缓冲区中，state 6 表示出错.
     */
    private static boolean process(Base64Decoder decoder, byte[] input, int len) {
        // State 6 is sticky: a decoder that has already failed refuses further input.
        if (decoder.state == 6) {
            return false;
        }
        int state = decoder.state;
        int value = decoder.value;
        byte[] output = decoder.buffer;
        int[] alphabet = decoder.alphabet;
        // p walks the input and op the output. state counts the characters gathered in the current
        // quartet (0 to 3); 4 means one padding marker came after two characters, and 5 means
        // padding is complete.
        int p = 0;
        int op = 0;
        while (p < len) {
            if (state == 0) {
                // fast path: four input chars at a time
                while (p + 4 <= len) {
                    // Every negative alphabet entry has the sign bit set, so OR-ing one in makes
                    // value negative. Any skipped, padding or invalid character in the quartet
                    // therefore drops to the per-character loop below.
                    value = alphabet[input[p] & 0xff] << 18 | alphabet[input[p + 1] & 0xff] << 12
                            | alphabet[input[p + 2] & 0xff] << 6 | alphabet[input[p + 3] & 0xff];
                    if (value < 0) {
                        break;
                    }
                    // The 24 bits split big-endian into three bytes: four 6-bit values of 1 give
                    // value 0x041041, which becomes bytes 0x04, 0x10, 0x41.
                    output[op + 2] = (byte) value;
                    output[op + 1] = (byte) (value >> 8);
                    output[op] = (byte) (value >> 16);
                    op += 3;
                    p += 4;
                }
                // The fast path consumed everything. Otherwise the character that stopped it is
                // handled one at a time.
                if (p >= len) {
                    break;
                }
            }
            // An alphabet entry from 0 to 63 is data. An entry of -1 is skipped in any state, -2
            // acts as the padding marker, and any other negative entry fails with state 6.
            int d = alphabet[input[p++] & 0xff];
            switch (state) {
                case 0:
                    if (d >= 0) {
                        value = d;
                        state++;
                    } else if (d != -1) {
                        decoder.state = 6;
                        return false;
                    }
                    break;
                case 1:
                    if (d >= 0) {
                        value = value << 6 | d;
                        state++;
                    } else if (d != -1) {
                        decoder.state = 6;
                        return false;
                    }
                    break;
                case 2:
                    if (d >= 0) {
                        value = value << 6 | d;
                        state++;
                    } else if (d == -2) {
                        // Padding after two characters: 12 bits are gathered, the top 8 form the
                        // single output byte (value >> 4), and the low 4 bits are dropped.
                        output[op++] = (byte) (value >> 4);
                        state = 4;
                    } else if (d != -1) {
                        decoder.state = 6;
                        return false;
                    }
                    break;
                case 3:
                    if (d >= 0) {
                        value = value << 6 | d;
                        output[op + 2] = (byte) value;
                        output[op + 1] = (byte) (value >> 8);
                        output[op] = (byte) (value >> 16);
                        op += 3;
                        state = 0;
                    } else if (d == -2) {
                        // Padding after three characters: 18 bits give two bytes (value >> 10 and
                        // value >> 2), and the low 2 bits are dropped.
                        output[op + 1] = (byte) (value >> 2);
                        output[op] = (byte) (value >> 10);
                        op += 2;
                        state = 5;
                    } else if (d != -1) {
                        decoder.state = 6;
                        return false;
                    }
                    break;
                case 4:
                    if (d == -2) {
                        state++;
                    } else if (d != -1) {
                        decoder.state = 6;
                        return false;
                    }
                    break;
                case 5:
                    if (d != -1) {
                        decoder.state = 6;
                        return false;
                    }
                    break;
                default:
                    break;
            }
        }
        // End of input with no padding. A single leftover character (6 bits) cannot form a byte,
        // so it fails; two or three leftovers are flushed as in the padded case. State 4 means
        // only one of the two padding markers arrived, which also fails.
        switch (state) {
            case 1:
                decoder.state = 6;
                return false;
            case 2:
                output[op++] = (byte) (value >> 4);
                break;
            case 3:
                output[op++] = (byte) (value >> 10);
                output[op++] = (byte) (value >> 2);
                break;
            case 4:
                decoder.state = 6;
                return false;
            default:
                break;
        }
        // Storing size lets decode know how many buffer bytes are valid.
        decoder.state = state;
        decoder.size = op;
        return true;
    }
    
    /**
     * @param input 二进制字节数组
     * @return Base64 字符串
     */
    public static String encode(byte[] input) {
        try {
            int len = input.length;
            Base64Encoder encoder = new Base64Encoder();
            // Each full 3-byte group takes 4 characters.
            int output_len = len / 3 * 4;
            // With padding, a partial group still takes 4 characters; without it, 1 leftover byte
            // takes 2 and 2 leftover bytes take 3. So 5 bytes need 4 + 4 = 8 characters padded, or
            // 4 + 3 = 7 unpadded.
            if (encoder.doPadding) {
                if (len % 3 > 0) {
                    output_len += 4;
                }
            } else {
                switch (len % 3) {
                    case 1:
                        output_len += 2;
                        break;
                    case 2:
                        output_len += 3;
                        break;
                }
            }
            // One separator per started 57-byte input line (76 output characters), including the
            // last line. 58 bytes make 2 lines, adding 2 bytes, or 4 when doCr is set.
            if (encoder.doNewline && len > 0) {
                int lines = (len - 1) / 57 + 1;
                int separator_len = (encoder.doCr ? 2 : 1);
                output_len += lines * separator_len;
            }

            encoder.buffer = new byte[output_len];
            encoder.process(input, len);
            // The whole buffer becomes the string, so the length computed above must equal what
            // the encoder wrote.
            assert encoder.size == output_len;
            byte[] temp = encoder.buffer;
            return new String(temp, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support US-ASCII, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }
    
    private Base64() { }
}
