/*
 * Runs on the command thread to clear the previewer's GL target by passing null; it does nothing,
 * not even log, when no previewer exists.
 */
package app.player.arvideo;

import com.melsatra.nativeutils.Log;

public class DetachGlTargetCommand extends FramePreviewPlayer.Command2 {

    public final FramePreviewPlayer player;

    public DetachGlTargetCommand(FramePreviewPlayer player) {
        player.super();
        this.player = player;
    }

    @Override
    public void execute() {
        if (FramePreviewPlayer.getPreviewer(player) != null) {
            Log.c("InstaAVFramePlayer", "onReleaseGLTarget");
            FramePreviewPlayer.getPreviewer(player).setGlTarget(null);
        }
    }
}
