/*
 * Turns a string into a base-36 string derived from its MD5 digest.
 */
package app.footage;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    /**
     * Bytes use the platform default charset. BigInteger reads the digest as signed, abs drops the
     * sign, and leading zeros are not padded, so the length varies.
     */
    public String hashToBase36(String data) {
        byte[] hash = md5(data.getBytes());
        BigInteger hashInt = new BigInteger(hash);
        return hashInt.abs().toString(36);
    }

    /**
     * On NoSuchAlgorithmException it logs the error and returns null.
     */
    private byte[] md5(byte[] data) {
        MessageDigest md5 = null;
        byte[] digested = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
            digested = md5.digest();
        } catch (NoSuchAlgorithmException e) {
            DebugLog.logError("error", e.toString());
        }
        return digested;
    }
}
