/*
 * Exposes one int constant, app_name, through a nested static holder class.
 */
package app.zentabex.cache;

public final class AppResources {

    /**
     * 本地资源类
     */
    public static final class StringResources {
        public static final int app_name = 2131820605;
    }
}
