/*
 * startRendering and renderFrame both return int status codes; the wrapper turns the native side's
 * OES flag into a GlRenderMode before startRendering.
 */
package app.gl.capture;

/**
 * Filter that the composer drives on its GL thread: it is started once with the input size and
 * texture, renders each decoded frame, and is released at the end.
 */
public interface TextureFilter {

    int startRendering(int texWidth, int texHeight, GlRenderMode mode, int textureId, boolean flipUpDown);

    int renderFrame(int textureId, long framePtsUs);

    void release();
}
