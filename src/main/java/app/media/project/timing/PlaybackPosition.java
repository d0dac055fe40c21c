package app.media.project.timing;

/**
 * Where the native previewer is in its media, as it reports it.
 */
public class PlaybackPosition {
}
