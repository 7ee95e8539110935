package crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SafeDecrypterTest {
    // Every hidden address goes through decryptOrEmpty: a failed decryption must give "", not throw.
    @Test
    public void failedDecryptionGivesEmptyString() {
        assertEquals("", SafeDecrypter.decryptOrEmpty("not hex"));
        assertEquals("", SafeDecrypter.decryptOrEmpty("00112233445566778899AABBCCDDEEFF"));
        // Readable hex that still fails to decrypt must give "" as well, as must null input.
        assertEquals("", SafeDecrypter.decryptOrEmpty(null));
    }
}
