package app.camera.common;

import java.util.Locale;

/**
 * File-type checks on media paths by their extension, ignoring case.
 */
public class FeatureFlags {

    public static boolean hasExtension(String path, String extension) {
        return matchesSuffix(path, "." + extension);
    }

    public static boolean matchesSuffix(String path, String suffix) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT));
    }
}
