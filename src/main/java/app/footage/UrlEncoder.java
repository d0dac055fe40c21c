/*
 * Works byte by byte on the UTF-8 encoding: ASCII letters, digits and the listed characters pass
 * through, and every other byte becomes %XX in upper-case hex.
 */
package app.footage;

import java.nio.charset.StandardCharsets;

/**
 * Percent-encodes the characters of a URL that may not stand in one (spaces, non-ASCII and the
 * like) as UTF-8, leaving its separators and any existing escapes as they are.
 */
public class UrlEncoder {

    private static final String ALLOWED = "-._~:/?#[]@!$&'()*+,;=%";

    public static String encode(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            // For example, a space (0x20) becomes %20 and é (bytes C3 A9) becomes %C3%A9. The c <
            // 0x80 test keeps high bytes out of the list lookup.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || (c < 0x80 && ALLOWED.indexOf(c) >= 0)) {
                out.append((char) c);
            } else {
                out.append('%').append(String.format("%02X", c));
            }
        }
        return out.toString();
    }
}
