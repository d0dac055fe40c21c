/*
 * On the command thread, hands the player's GL target to its previewer, reading the field when the
 * command runs, so a clearGlTarget call made before then makes it pass null.
 */
package app.player.arvideo;

import com.melsatra.nativeutils.Log;

public class AttachGlTargetCommand extends FramePreviewPlayer.Command2 {

    public final FramePreviewPlayer player;

    public AttachGlTargetCommand(FramePreviewPlayer player) {
        // Binds player as the enclosing instance that the inner Command2 requires.
        player.super();
        this.player = player;
    }

    @Override
    public void execute() {
        if (FramePreviewPlayer.getPreviewer(player) != null) {
            Log.c("InstaAVFramePlayer", "onCreateGLTarget:" + FramePreviewPlayer.getGlTarget(player));
            FramePreviewPlayer.getPreviewer(player).setGlTarget(FramePreviewPlayer.getGlTarget(player));
        }
    }
}
