/*
 * Hands the media items to the previewer with hardware acceleration on, then prepares it if the
 * player is INITIALIZED, blocking until onPrepared reports PREPARED or an error cancels.
 */
package app.player.arvideo;

import com.melsatra.nativeutils.Log;

public class PrepareCommand extends FramePreviewPlayer.Command2 {

    public final FramePreviewPlayer player;

    public PrepareCommand(FramePreviewPlayer player) {
        player.super();
        this.player = player;
    }

    @Override
    public void execute() {
        Log.c("InstaAVFramePlayer", "setMediaItems");
        // Runs before the state check, so the items are set even when prepare is refused; with no
        // previewer this throws and Command2.run logs it.
        FramePreviewPlayer.getPreviewer(player).setMediaItems(FramePreviewPlayer.getMediaItems(player));
        FramePreviewPlayer.getPreviewer(player).setEnableHwaccel(true);
        if (FramePreviewPlayer.getState(player) == PlayerState.INITIALIZED) {
            Log.c("InstaAVFramePlayer", "prepare");
            FramePreviewPlayer.getPreviewer(player).prepare();
            FramePreviewPlayer.waitForStatus(player, FramePreviewPlayer.PlayerStatus.PREPARED);
        } else {
            FramePreviewPlayer.logStateError(player, " can't to prepare!!");
        }
    }
}
