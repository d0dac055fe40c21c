/*
 * Starts the previewer on the command thread when the player is PREPARED, PAUSED or
 * PLAYBACKCOMPLETED, the last letting onCompletion restart a looping clip. It then blocks until
 * onPlaying sets status STARTED or an error sets CANCELED.
 */
package app.player.arvideo;

import com.melsatra.nativeutils.Log;

public class StartCommand extends FramePreviewPlayer.Command2 {

    public final FramePreviewPlayer player;

    public StartCommand(FramePreviewPlayer player) {
        player.super();
        this.player = player;
    }

    @Override
    public void execute() {
        if (FramePreviewPlayer.getPreviewer(player) != null) {
            // STARTED itself is refused and only logged.
            if (FramePreviewPlayer.getState(player) == PlayerState.PREPARED
                    || FramePreviewPlayer.getState(player) == PlayerState.PAUSED
                    || FramePreviewPlayer.getState(player) == PlayerState.PLAYBACKCOMPLETED) {
                Log.c("InstaAVFramePlayer", "start");
                FramePreviewPlayer.getPreviewer(player).start();
                FramePreviewPlayer.waitForStatus(player, FramePreviewPlayer.PlayerStatus.STARTED);
            } else {
                FramePreviewPlayer.logStateError(player, " can't to start");
            }
        }
    }
}
