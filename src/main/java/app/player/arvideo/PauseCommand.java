/*
 * Pauses playback on the command thread, only from STARTED; other states just log. It then blocks
 * the command thread until onPaused sets status PAUSED or an error sets CANCELED.
 */
package app.player.arvideo;

import com.melsatra.nativeutils.Log;

public class PauseCommand extends FramePreviewPlayer.Command2 {

    public final FramePreviewPlayer player;

    public PauseCommand(FramePreviewPlayer player) {
        player.super();
        this.player = player;
    }

    @Override
    public void execute() {
        if (FramePreviewPlayer.getPreviewer(player) != null) {
            if (FramePreviewPlayer.getState(player) == PlayerState.STARTED) {
                Log.c("InstaAVFramePlayer", "pause");
                FramePreviewPlayer.getPreviewer(player).pause();
                // Commands queued after this one wait until it returns.
                FramePreviewPlayer.waitForStatus(player, FramePreviewPlayer.PlayerStatus.PAUSED);
            } else {
                FramePreviewPlayer.logStateError(player, " can't to pause!!");
            }
        }
    }
}
