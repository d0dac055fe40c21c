/*
 * Classifies media paths by extension. Lower-casing uses Locale.ROOT so that the device locale
 * cannot change a match, and a null path always gives false.
 */
package app.camera.common;

import java.util.Locale;

import app.media.source.MediaType;
import app.media.source.SourceFactory;

/**
 * File-type checks on media paths by their extension, ignoring case.
 */
public class FeatureFlags {

    public static boolean hasExtension(String path, String extension) {
        // The dot is added here, so hasExtension("a.INSV", "insv") is true while a path named just
        // "xinsv" is not.
        return matchesSuffix(path, "." + extension);
    }

    public static boolean matchesSuffix(String path, String suffix) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT));
    }

    public static boolean isInsvFile(String path) {
        return hasExtension(path, "insv");
    }

    public static boolean isPhoto(String path) {
        return path != null && SourceFactory.typeFromExtension(path.toLowerCase(Locale.ROOT)) == MediaType.IMAGE;
    }

    public static boolean isValidMedia(String path) {
        // Only the VIDEO type passes; a path that maps to IMAGE gives false here.
        return path != null && SourceFactory.typeFromExtension(path.toLowerCase(Locale.ROOT)) == MediaType.VIDEO;
    }
}
