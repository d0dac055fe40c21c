/*
 * Android resource id for the app-name string.
 */
package app.gl.capture;

public final class ResourceIds {
    public static final class StringIds {
        public static final int app_name = 0x7f11003d;
    }
}
