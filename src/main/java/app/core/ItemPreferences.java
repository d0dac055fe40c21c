package app.core;

public class ItemPreferences {
    /**
     * 62 characters, matching the hardcoded 62 below; all letters and digits in both cases.
     */
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrtsuvwxyz";

    public String randomString(int length) { // length of the generated string
        String randomString = "";
        for(int i = 0; i < length; ++i) {
            // generate a random number between 0 and ALPHABET length
            int randomInt = (int)(Math.random() * 62);
            // get char according to random number selected and add it into random String
            randomString = randomString + ALPHABET.charAt(randomInt);
        }

        // Uses Math.random, so the result is not suitable as an unpredictable secret; length 0 or
        // less gives "".
        return randomString;
    }
}
