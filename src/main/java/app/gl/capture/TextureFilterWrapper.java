/*
 * Adapter that forwards every call to the wrapped filter unchanged, apart from turning the boolean
 * OES flag into a mode.
 */
package app.gl.capture;

/**
 * The object handed to the native composer for a TextureFilter; the native side calls these
 * methods, passing whether the input texture is an OES texture as a flag.
 */
public class TextureFilterWrapper {
    private final TextureFilter filter;

    public TextureFilterWrapper(TextureFilter filter) {
        this.filter = filter;
    }

    public int startRendering(int texWidth, int texHeight, boolean oes, int textureId, boolean flipUpDown) {
        // true gives GL2_OES and false gives GL2_2D; the filter's status code is returned as it
        // is.
        return filter.startRendering(texWidth, texHeight, oes ? GlRenderMode.GL2_OES : GlRenderMode.GL2_2D, textureId, flipUpDown);
    }

    public int renderFrame(int textureId, long framePtsUs) {
        return filter.renderFrame(textureId, framePtsUs);
    }

    public void release() {
        filter.release();
    }
}
