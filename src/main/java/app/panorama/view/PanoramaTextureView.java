package app.panorama.view;

import android.content.Context;

import w.i.m.e_2;

/**
 * Texture-based surface; keeps the EGL context across pause like the GL variant.
 */
public class PanoramaTextureView extends e_2 implements PanoramaSurfaceApi {
    public PanoramaTextureView(Context context) {
        super(context);
        this.setPreserveEGLContextOnPause(true);
    }
}
