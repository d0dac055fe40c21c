/*
 * Seeks the previewer on the command thread, allowed in PREPARED, STARTED, PAUSED or
 * PLAYBACKCOMPLETED. Unlike start or pause it does not wait; completion arrives later through
 * onSeekComplete on the main thread.
 */
package app.player.arvideo;

import com.melsatra.nativeutils.Log;

public class SeekCommand extends FramePreviewPlayer.Command2 {

    public final FramePreviewPlayer player;
    /**
     * Captured at enqueue time, unlike the surface and GL target commands, which read the player's
     * fields when they run.
     */
    public final int position;

    public SeekCommand(FramePreviewPlayer player, int position) {
        player.super();
        this.player = player;
        this.position = position;
    }

    @Override
    public void execute() {
        if (FramePreviewPlayer.getPreviewer(player) != null) {
            if (FramePreviewPlayer.getState(player) == PlayerState.PREPARED
                    || FramePreviewPlayer.getState(player) == PlayerState.STARTED
                    || FramePreviewPlayer.getState(player) == PlayerState.PAUSED
                    || FramePreviewPlayer.getState(player) == PlayerState.PLAYBACKCOMPLETED) {
                Log.c("InstaAVFramePlayer", "seekTo:" + position);
                FramePreviewPlayer.getPreviewer(player).seekTo(this.position);
            } else {
                FramePreviewPlayer.logStateError(player, " can't seekto position!!");
            }
        }
    }
}
