/*
 * Encrypts short strings with a fixed RSA public key embedded as Base64 X.509 text. The key is
 * parsed once, in the static initializer. encrypt applies PKCS#1 v1.5 padding through the BC
 * provider and returns the ciphertext as Base64.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class RsaCipher {

    private static String publicKeyText = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSovT1rrwzrGoMCFb6z8e+5lzVdAD5o8krGIwdfxrVE2OnMijUZdkQk7etPJvZ2JOVXghthAGUUJkDUE8n2ZMNFKPjMrQJI49ewVzqWOKOvgU6Iu60Sn0xpeietP1wWXBkszdV1WfNBJUo2hhPDnIPMGzzdfLW5rMu+tczeUriJQIDAQAB";
    private static PublicKey publicKey;

    static {
        KeyFactory fact = null;
        try {
            fact = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
        }
        // The text is Base64-decoded into X.509 SubjectPublicKeyInfo bytes, which is the form
        // X509EncodedKeySpec expects.
        byte[] publicKeyBytes = Base64.decode(publicKeyText);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);
        try {
            publicKey = fact.generatePublic(x509KeySpec);
        } catch (InvalidKeySpecException e) {
        }
    }

    /**
     * 使用公钥的加密
     *
     * @param dataText 加密数据
     * @return 加密后的字符串，使用Base64转化为文本显示
     */
    public static String encrypt(String dataText) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException,
            UnsupportedEncodingException,
            IllegalBlockSizeException,
            BadPaddingException {
        // ECB mode here means one RSA block, so the plaintext must fit in the key's block size
        // minus the 11 bytes of PKCS#1 padding; longer input throws IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING", Security.getProvider("BC"));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] cipherText = cipher.doFinal(dataText.getBytes());

        // PKCS#1 v1.5 padding is random, so each call gives different Base64 output for the same
        // input.
        String textEncrypt = Base64.encode(cipherText);

        return textEncrypt;
    }


}
