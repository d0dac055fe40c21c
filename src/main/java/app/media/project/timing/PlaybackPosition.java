/*
 * Mutable holder for a single long position, read directly or through getPosition.
 */
package app.media.project.timing;

/**
 * Where the native previewer is in its media, as it reports it.
 */
public class PlaybackPosition {
    public long position;

    public long getPosition() {
        return position;
    }
}
