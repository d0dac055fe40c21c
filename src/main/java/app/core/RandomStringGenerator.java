/*
 * Draws each character uniformly from the 62 letters and digits with SecureRandom, using nextInt's
 * unbiased range. A negative length makes the StringBuilder constructor throw.
 */
package app.core;

import java.security.SecureRandom;

/**
 * Makes random names of letters and digits, such as new folder names.
 */
public class RandomStringGenerator {

    public static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public final SecureRandom random = new SecureRandom();

    public String generateRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return builder.toString();
    }
}
