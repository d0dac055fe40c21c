/*
 * Lifecycle states of ArvMediaPlayer; ERROR holds until reset sets INITIALIZED.
 */
package app.player.arvideo;

  public enum PlayerState {
    IDLE,
    INITIALIZED,
    PREPARED,
    STARTED,
    STOPPED,
    PAUSED,
    PREPARING,
    PLAYBACKCOMPLETED,
    ERROR,
    END,
    PLAYBACKCOMPLETED_PAUSED
}
