/*
 * Declares the surface operations PanoramaView calls, so it can hold either the GL view or the
 * texture view behind one type.
 */
package app.panorama.view;

import android.graphics.Bitmap;

import org.rajawali3d.renderer.ISurfaceRenderer;

/**
 * Abstract rendering container
 *
 */
public interface PanoramaSurfaceApi {

    void setSurfaceRenderer(ISurfaceRenderer renderer) throws IllegalStateException;

    void setDrawingCacheEnabled(boolean enabled);

    void setFrameRate(double fps);

    void setRenderMode(int renderMode);

    void onPause();

    void onResume();

    Bitmap getDrawingCache();
}
