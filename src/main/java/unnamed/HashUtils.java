/*
 * Small hashing helpers: a hashCode that accepts null and a SHA-256 digest rendered as lowercase
 * hex.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static int hashCodeOrZero(Object object) {
        return object != null ? object.hashCode() : 0;
    }

    public static String sha256Hex(String string) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The string is encoded with the platform's default charset before hashing.
            final byte[] hashBytes = digest.digest(string.getBytes());

            final StringBuilder hexString = new StringBuilder(hashBytes.length);

            for (byte hashByte : hashBytes) {
                String hex = Integer.toHexString(0xff & hashByte);

                // Each byte becomes two hex digits: 0x0A gives "a", which is padded to "0a", so a
                // 32-byte digest gives 64 characters.
                if (hex.length() == 1) {
                    hexString.append('0');
                }

                hexString.append(hex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException error) {
            error.printStackTrace();
        }

        // Reached only when SHA-256 is unavailable, in which case callers get null.
        return null;
    }
}
