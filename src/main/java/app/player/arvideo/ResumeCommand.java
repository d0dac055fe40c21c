/*
 * Resumes the previewer on the command thread from PREPARED, PAUSED or PLAYBACKCOMPLETED, logging
 * a state error otherwise, and waits for onPlaying to set status STARTED.
 */
package app.player.arvideo;

import com.melsatra.nativeutils.Log;

public class ResumeCommand extends FramePreviewPlayer.Command2 {

    public final FramePreviewPlayer player;

    public ResumeCommand(FramePreviewPlayer player) {
        player.super();
        this.player = player;
    }

    @Override
    public void execute() {
        if (FramePreviewPlayer.getPreviewer(player) != null) {
            if (FramePreviewPlayer.getState(player) == PlayerState.PREPARED
                    || FramePreviewPlayer.getState(player) == PlayerState.PAUSED
                    || FramePreviewPlayer.getState(player) == PlayerState.PLAYBACKCOMPLETED) {
                Log.c("InstaAVFramePlayer", "resume");
                FramePreviewPlayer.getPreviewer(player).resume();
                // Returns at once if status is already STARTED; an error sets CANCELED, which also
                // ends the wait.
                FramePreviewPlayer.waitForStatus(player, FramePreviewPlayer.PlayerStatus.STARTED);
            } else {
                FramePreviewPlayer.logStateError(player, " can't to resume!!");
            }
        }
    }
}
