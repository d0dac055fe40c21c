/*
 * Derives a base-36 text key from a string by hashing its bytes with MD5.
 */
package app.zentabex.cache;

import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHasher {

    //对字节数组计算MD5摘要，返回摘要字节数组。
    private byte[] md5Digest(byte[] s) {
        MessageDigest mDigest;
        byte[]  resultDigest = null;
        try {
            mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(s);
            resultDigest = mDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            Log.e("error",e.toString());
        }

        return resultDigest;
    }

    //将字符串的MD5摘要转换为36进制字符串
    public String hashToBase36(String inputString) {

        byte[] hash = md5Digest((inputString).getBytes());
        // The digest is read as a signed number, so abs() drops any minus sign; the result has at
        // most 25 digits and can be shorter.
        return new BigInteger(hash).abs().toString(36);
    }
}
