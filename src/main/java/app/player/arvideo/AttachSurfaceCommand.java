/*
 * Runs on the command thread to pass the player's surface, as read at run time, to the previewer;
 * with no previewer only the log line runs.
 */
package app.player.arvideo;

import com.melsatra.nativeutils.Log;

public class AttachSurfaceCommand extends FramePreviewPlayer.Command2 {

    public final FramePreviewPlayer player;

    public AttachSurfaceCommand(FramePreviewPlayer player) {
        // Binds player as the enclosing instance that the inner Command2 requires.
        player.super();
        this.player = player;
    }

    @Override
    public void execute() {
        Log.c("InstaAVFramePlayer", "onCreateSurface:" + FramePreviewPlayer.getSurface(player));
        if (FramePreviewPlayer.getPreviewer(player) != null) {
            FramePreviewPlayer.getPreviewer(player).setSurface(FramePreviewPlayer.getSurface(player));
        }
    }
}
