/*
 * Checks KeyDerivation.deriveKey against fixed outputs for the password "password" and salt
 * "salt": a 256-bit key with the flag true, and a 160-bit key with it false.
 */
package crypto;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

public class KeyDerivationTest {
    private static String hex(byte[] bytes) {
        // Reads the bytes as an unsigned number and zero-pads to two digits per byte, so leading
        // zero bytes survive, e.g. 32 bytes gives "%064x".
        return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
    }

    @Test
    public void derivesPbkdf2KeysWithSha256OrSha1AtTenThousandIterations() {
        byte[] salt = "salt".getBytes();
        assertEquals("5ec02b91a4b59c6f59dd5fbe4ca649ece4fa8568cdb8ba36cf41426e8805522b",
                hex(KeyDerivation.deriveKey("password".toCharArray(), salt, 256, true)));
        assertEquals("a2c2646186828474b754591a547c18f132d88d74",
                hex(KeyDerivation.deriveKey("password".toCharArray(), salt, 160, false)));
    }
}
