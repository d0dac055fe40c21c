/*
 * Holds the integer id of the app-name string resource; it has the same value as
 * AppResources.StringIds.app_name.
 */
package app.resources.core;

public final class CoreResources {
    public static final class CoreStrings{
        public static final int app_name = 0x7f11003d;
    }
}
