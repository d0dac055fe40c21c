/*
 * Expands any 4-character colour such as "#abc" into "#aabbcc" by doubling chars 1 to 3 behind a
 * new "#"; strings of any other length come back unchanged.
 */
package app.core;

public class ColorUtil {

    public static String expandShortColor(String color) {
        StringBuilder builder = new StringBuilder();
        if (color.length() == 4) {
            builder.append("#");

            for(int i = 1; i < 4; ++i) {
                builder.append(color.charAt(i));
                builder.append(color.charAt(i));
            }
        } else {
            builder.append(color);
        }

        return builder.toString();
    }
}
