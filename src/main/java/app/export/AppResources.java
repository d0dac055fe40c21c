/*
 * Holds fixed integer identifiers, grouped into a string holder and an id holder, for other code
 * to reference by name.
 */
package app.export;

public final class AppResources {

    public static final class StringRes {

        public static final int app_name = 2131820605;

    }
    public static final class IdRes {
        public static final int translate = 2131231261;
    }
}
