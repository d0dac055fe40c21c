package app.source;

/**
 * Playback hooks that SourceManager calls; play() returning false makes it restore the previous
 * current source.
 */
public interface SourcePlayer {
    boolean play();

    boolean prepare();
}
