/*
 * Wraps Rajawali's SurfaceView as a PanoramaSurfaceApi. Both constructors ask it to keep the EGL
 * context across pause, so GL resources survive onPause and onResume.
 */
package app.panorama.view;

import android.content.Context;
import android.util.AttributeSet;

import org.rajawali3d.view.SurfaceView;

/**
 * GLSurfaceView implementation
 *
 */
public class PanoramaGLView extends SurfaceView implements PanoramaSurfaceApi {

    public PanoramaGLView(Context context) {
        super(context);
        this.setPreserveEGLContextOnPause(true);
    }

    public PanoramaGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setPreserveEGLContextOnPause(true);
    }
}
