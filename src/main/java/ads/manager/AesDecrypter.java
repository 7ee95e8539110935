/*
 * Decrypts a hex-encoded AES ciphertext into a string. Each call resets the static key text and
 * key bytes, parses the hex input, and runs a default-transformation AES cipher in decrypt mode.
 */
package ads.manager;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecrypter {
    public static byte[] keyBytes;
    public static String keyText = "";

    public static String decrypt(String hexString) throws Exception {
        keyText = "REPLACE_WITH_KEY";
        keyBytes = keyText.getBytes();

        // Integer division ignores an odd trailing character. For example, "0aff" becomes bytes
        // 0x0a and (byte)0xff = -1.
        byte[] byteArray = new byte[hexString.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            int output = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
            byteArray[i] = (byte) output;
        }

        java.security.Key key = new SecretKeySpec(keyBytes, "AES");
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.DECRYPT_MODE, key);

        byte[] decryptedTextBytes = c.doFinal(byteArray);

        return new String(decryptedTextBytes);
    }
}
