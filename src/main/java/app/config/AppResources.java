/*
 * Holds integer string-resource ids as named constants, grouped under StringIds, for code that
 * refers to strings by id.
 */
package app.config;

public final class AppResources {
    public static final class StringIds {
        public static final int cancel = 0x7f110090;
        public static final int notifyTitle = 0x7f110341;
        public static final int app_name = 0x7f11003d;
        public static final int gpsNotifyMsg = 0x7f11024e;
        public static final int setting = 0x7f110413;

    }
}
