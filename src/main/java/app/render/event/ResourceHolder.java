/*
 * Immutable wrapper around a single RenderPass, read back through getResource.
 */
package app.render.event;

import gl.engine.graphics.RenderPass;

public class ResourceHolder {
    public final RenderPass resource;

    public ResourceHolder(RenderPass renderPass) {
        this.resource = renderPass;
    }

    public RenderPass getResource() {
        return this.resource;
    }
}
