/*
 * Hashes bytes with MD5 for hex output.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    /**
     * Lower-case hex MD5 of the bytes.
     */
    public static String md5Hex(byte[] data) {
        try {
            return com.zensazo.android.common.util.HexUtils.encodeHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on the Java platform, so this unchecked wrap is not
            // expected to run.
            throw new RuntimeException(e);
        }
    }
}
