/*
 * Turns the app password into a stored string and checks typed passwords against it. hash() draws
 * a fresh salt and runs PBKDF2. matches() splits the stored string to get back the iteration count
 * and salt, derives again and compares the bytes. Stored values without the "pbkdf2$" prefix are
 * compared as plain text.
 */
package app.security;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * @brief The app password as it is kept under "Password" in the "Sicurezza" preferences: a
 * salted PBKDF2 hash, "pbkdf2$iterations$salt$hash" (Base64), never the password itself.
 */
public final class PasswordHash {

    private static final String PREFIX = "pbkdf2$";
    private static final int ITERATIONS = 100000;

    private PasswordHash() {
    }

    /**
     * @param password The typed password
     * @return The value to store, with a new salt
     */
    public static String hash(String password) {
        // There are 16 random bytes per call, so hashing the same password twice gives different
        // strings; compare through matches(), not equals().
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return PREFIX + ITERATIONS + "$" + Base64.encodeToString(salt, Base64.NO_WRAP) + "$"
                + Base64.encodeToString(derive(password, salt, ITERATIONS), Base64.NO_WRAP);
    }

    /**
     * @param stored The stored value
     * @return Whether it is a hash; otherwise it is a password an earlier version kept as typed
     */
    public static boolean isHashed(String stored) {
        return stored.startsWith(PREFIX);
    }

    /**
     * @param stored The stored value
     * @param typed The typed password
     * @return Whether the typed password is the stored one
     */
    public static boolean matches(String stored, String typed) {
        if (!isHashed(stored))
            return stored.equals(typed);
        // Base64 text has no '$', so a hashed value splits into exactly four parts: prefix,
        // iterations, salt, hash. The stored count is used, so values made with another count
        // still verify.
        String[] parts = stored.split("\\$");
        byte[] salt = Base64.decode(parts[2], Base64.NO_WRAP);
        return MessageDigest.isEqual(Base64.decode(parts[3], Base64.NO_WRAP), derive(typed, salt, Integer.parseInt(parts[1])));
    }

    /**
     * A key length of 256 bits gives 32 bytes, which Base64 turns into 44 characters; security
     * exceptions are rethrown unchecked, so callers need no try block.
     */
    private static byte[] derive(String password, byte[] salt, int iterations) {
        try {
            // HMAC-SHA1 is the PBKDF2 that every supported Android version (minSdk 21) has.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, iterations, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
