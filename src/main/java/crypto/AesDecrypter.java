/*
 * Turns a hex string into bytes and decrypts them with AES under the fixed key. The plaintext is
 * returned as a string in the platform default charset.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecrypter {
    // Placeholder key
    public static final byte[] key = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static String decrypt(String data) throws Exception {
        // Input is hex: two characters per byte
        byte[] dataInBytes = new byte[(data.length() / 2)];
        for (int i = 0; i < dataInBytes.length; i++) {
            // Integer division drops an odd trailing character. A pair that is not hex throws
            // NumberFormatException.
            dataInBytes[i] = Integer.valueOf(data.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(dataInBytes));
    }
}
