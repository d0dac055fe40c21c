/*
 * Holds the fixed integer resource id used for the app name string.
 */
package app.stream;

public final class AppResources {

    public static final class StringIds {

        public static final int app_name = 2131820605;

    }

}
