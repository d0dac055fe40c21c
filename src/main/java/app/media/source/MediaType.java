/*
 * Kinds of media a source reports; UNKNOWN marks a path whose type could not be detected.
 */
package app.media.source;

public enum MediaType {
    IMAGE, VIDEO, BITMAP, LIVE_STREAM, UNKNOWN, TEXTURE

}
