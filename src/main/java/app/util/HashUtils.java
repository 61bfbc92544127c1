/*
 * Hashes bytes with SHA-1 and writes each of the 20 digest bytes as two lower-case hex digits, 40
 * characters in all.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * The SHA-1 digest of the bytes as lower-case hex.
     */
    public static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                // %02x on a Byte prints its unsigned value, so -1 gives ff and 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
