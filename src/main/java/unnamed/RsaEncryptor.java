/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509-encoded bytes, using PKCS#1
 * v1.5 padding. The ciphertext is returned as Base64 without line breaks. Any failure, from
 * parsing the key to encrypting, is printed and produces null.
 */
package unnamed;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RsaEncryptor {

    /**
     * 通过公钥加密
     */
    public static String encryptWithPublicKey(String publicKey, String encrypt) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(publicKey));
            // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, for
            // example 245 bytes with a 2048-bit key. Longer text throws IllegalBlockSizeException,
            // and the method returns null.
            byte[] result = cipher.doFinal(encrypt.getBytes("UTF-8"));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 从Base64字符串解析公钥
    public static PublicKey parsePublicKey(String publicKeyString)
            throws Exception {
        // Base64解码
        byte[] keys = Base64.decode(publicKeyString, Base64.DEFAULT);
        // 采用x509做密钥规格
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keys);
        // generatePublic throws InvalidKeySpecException for bytes that are not a valid X.509 RSA
        // key. parsePublicKey passes it on to its caller.
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePublic(spec);
    }

}
