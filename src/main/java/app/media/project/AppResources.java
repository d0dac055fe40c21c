/*
 * Mirrors an Android resource id as a compile-time constant, so javac inlines it at each use.
 */
package app.media.project;

/**
 * App资源引用
 */
public final class AppResources {

    public static final class Strings {
        public static final int /** @string/app_name */ app_name = 2131820605;
    }

}
