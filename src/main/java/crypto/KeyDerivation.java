/*
 * Derives a raw key from a password and salt with PBKDF2 at a fixed 10000 iterations, using
 * HMAC-SHA256 or HMAC-SHA1 depending on a flag.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import logging.Logger;

public abstract class KeyDerivation {
    public static byte[] deriveKey(char[] password, byte[] salt, int keyLength, boolean highSecurity) {
        try {
            // keyLength is a bit count, as PBEKeySpec takes it, so a value of 256 yields a 32-byte
            // array.
            PBEKeySpec keySpec = new PBEKeySpec(password, salt, 10000, keyLength);
            SecretKeyFactory secretKeyFactory;
            if (highSecurity) {
                secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            } else {
                secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            }
            SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
            return secretKey.getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException ex) {
            // When the algorithm is missing or the spec is rejected, the message is logged and an
            // empty array is returned. Callers must check the length, because no exception reaches
            // them.
            Logger.log("PBKDF2", "pbkdf exception : " + ex.getMessage());
            return new byte[0];
        }
    }
}
