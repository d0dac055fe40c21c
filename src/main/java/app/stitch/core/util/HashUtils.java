/*
 * Turns a string into its 32-character lowercase hex MD5 digest over its UTF-8 bytes. toHashWith
 * builds on toHash by joining its two inputs with an underscore first.
 */
package app.stitch.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 hex digests used as cache keys: of one string, or of a hash joined with an identifier.
 */
public class HashUtils {

    public static String toHash(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // String.valueOf turns a null value into the text "null", so toHash(null) equals
            // toHash("null").
            byte[] bytes = digest.digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking to 0–255 keeps exactly two digits per byte; e.g. byte -1 gives "ff"
                // rather than "ffffffff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toHashWith(String hash, String identifier) {
        // E.g. ("ab", "7") hashes the string "ab_7".
        return toHash(hash + "_" + identifier);
    }
}
