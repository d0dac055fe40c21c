/*
 * Keeps the renderer and the GPUImage filter as public fields for a render pass; neither is
 * checked for null, and getFilter returns the instance that was given.
 */
package app.filter;

import com.melsatra.android.gpuimage.GPUImageFilter;

import app.render.pano.PanoRenderer;
import gl.engine.graphics.RenderPass;

/**
 * A pass of the renderer's effect chain that applies a GPUImage filter to the frame.
 */
public class FilterAdapter extends RenderPass {
    public PanoRenderer renderer;
    public GPUImageFilter filter;

    public FilterAdapter(PanoRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }
}
