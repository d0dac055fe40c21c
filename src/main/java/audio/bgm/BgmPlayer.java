/*
 * Declares background-music controls: set the item and weight, seek, start and pause.
 */
package audio.bgm;

public interface BgmPlayer {

    void setWeight(double weight);

    void seekTo(long positionUs);

    void setItem(String uri, double weight, long offsetUs);

    void startPlay(long startPositionUs);

    void pause();
}
