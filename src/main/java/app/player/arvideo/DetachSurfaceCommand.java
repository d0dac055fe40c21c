/*
 * Runs on the command thread to pass a null surface to the previewer; unlike the GL detach, it
 * logs before checking for a previewer.
 */
package app.player.arvideo;

import com.melsatra.nativeutils.Log;

public class DetachSurfaceCommand extends FramePreviewPlayer.Command2 {

    public final FramePreviewPlayer player;

    public DetachSurfaceCommand(FramePreviewPlayer player) {
        player.super();
        this.player = player;
    }

    @Override
    public void execute() {
        Log.c("InstaAVFramePlayer", "onReleaseSurface");
        if (FramePreviewPlayer.getPreviewer(player) != null) {
            FramePreviewPlayer.getPreviewer(player).setSurface(null);
        }
    }
}
