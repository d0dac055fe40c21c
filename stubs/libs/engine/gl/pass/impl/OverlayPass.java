// Stand-in for the Insta360 SDK's sticker overlay pass: its native side can't be had.
package engine.gl.pass.impl;

import gl.engine.graphics.RenderPass;

public class OverlayPass extends RenderPass {
    public final String rendererId;

    public OverlayPass(String rendererId) {
        super();
        this.rendererId = rendererId;
        name = "OverlayPass";
    }
}
