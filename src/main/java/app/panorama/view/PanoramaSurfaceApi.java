package app.panorama.view;

import android.graphics.Bitmap;

import w.i.m.b_2;

/**
 * Abstract rendering container
 *
 */
public interface PanoramaSurfaceApi {

    /**
     * May throw IllegalStateException, which PanoramaView.setRenderer lets propagate.
     */
    void setSurfaceRenderer(b_2 renderer) throws IllegalStateException;

    void setDrawingCacheEnabled(boolean enabled);

    void setFrameRate(double fps);

    void setRenderMode(int renderMode);

    void onPause();

    void onResume();

    Bitmap getDrawingCache();
}
