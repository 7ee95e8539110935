/*
 * Calls AesDecrypter.decrypt and turns any exception into a printed stack trace and an empty
 * string.
 */
package crypto;

public class SafeDecrypter {
    public static String decryptOrEmpty(String data) {
        try {
            return AesDecrypter.decrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
