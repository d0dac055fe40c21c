/*
 * Texture-based PanoramaSurfaceApi whose single constructor keeps the EGL context across pauses.
 */
package app.panorama.view;

import android.content.Context;

import org.rajawali3d.view.TextureView;

public class PanoramaTextureView extends TextureView implements PanoramaSurfaceApi {
    public PanoramaTextureView(Context context) {
        super(context);
        this.setPreserveEGLContextOnPause(true);
    }
}
