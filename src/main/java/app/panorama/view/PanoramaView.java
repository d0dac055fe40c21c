/*
 * Hosts a Rajawali rendering surface inside a FrameLayout and passes settings, lifecycle calls and
 * touch input to it. Each constructor first reads the frameRate, renderMode and usedTextureView
 * attributes. It then builds either a texture-based or a GL-based surface that fills the view, and
 * pushes the frame rate and render mode to it. A PanoRenderer is attached later through
 * setRenderer. After that, touches go to the renderer and to an optional gesture detector, while
 * pause and resume go straight to the surface.
 */
package app.panorama.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.render.pano.PanoRenderer;
import app.render.resources.RenderResources;

import androidx.annotation.RequiresApi;

/**
 * Panorama display view
 */
public class PanoramaView extends FrameLayout {

    /**
     * These are the values for renderMode; the attribute default is RENDER_MODE_NORMAL, and the
     * value is handed unchanged to the surface's setRenderMode.
     */
    public static final int RENDER_MODE_NORMAL = 0;
    public static final int RENDER_MODE_STEREO = 1;

    /**
     * Read once at construction; changing it later does not swap the surface that initSurfaceView
     * already built.
     */
    public boolean useTextureView;
    /**
     * Stays 0 when no attributes are given, and initSurfaceView still passes that 0 to the
     * surface.
     */
    public float frameRate;
    public int renderMode;
    public PanoRenderer renderer;
    public PanoramaSurfaceApi surfaceView;
    public GestureDetector gestureDetector;
    /**
     * Returned from onTouchEvent, so false makes this view decline touches after the renderer and
     * the detector have seen them.
     */
    public boolean touchEnabled = true;

    public PanoramaView(Context context) {
        super(context);
        // With no AttributeSet the fields keep their Java defaults: frame rate 0, normal mode and
        // a GL surface.
        readAttributes(context, null);
        initSurfaceView(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initSurfaceView(context);
    }

    @RequiresApi(21)
    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initSurfaceView(context);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initSurfaceView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, RenderResources.Styleables.PanoramaView);
        int indexCount = typedArray.getIndexCount();
        // Iterates only the attributes actually set in XML, so absent ones leave fields at their
        // Java defaults, not at the fallbacks given below.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == RenderResources.Styleables.PanoramaView_frameRate) {
                frameRate = typedArray.getFloat(index, 60);
            } else if (index == RenderResources.Styleables.PanoramaView_renderMode) {
                renderMode = typedArray.getInt(index, RENDER_MODE_NORMAL);
            } else if (index == RenderResources.Styleables.PanoramaView_usedTextureView) {
                useTextureView = typedArray.getBoolean(index, false);
            }
        }
        // recycle returns the TypedArray to the framework, so it must not be used after this line.
        typedArray.recycle();
    }

    private void initSurfaceView(Context context) {
        // TextureView or GL surface view, as chosen by the usedTextureView attribute
        surfaceView = useTextureView ? new PanoramaTextureView(context) : new PanoramaGLView(context);
        // Only the GL-backed surface gets a transparent background.
        if (!useTextureView) {
            ((View) surfaceView).setBackgroundColor(Color.TRANSPARENT);
        }
        addView((View) surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs after readAttributes, so the XML values, or the zero defaults, reach the new
        // surface.
        setFrameRate(frameRate);
        setRenderMode(renderMode);
    }

    private void setSurfaceRenderer(PanoRenderer renderer) {
        surfaceView.setSurfaceRenderer(renderer);
    }

    public PanoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return (View) surfaceView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // FrameLayout's own handling still runs, but its return value is ignored; the result
        // depends on touchEnabled alone.
        super.onTouchEvent(event);
        if (renderer != null) {
            renderer.onTouchEvent(event);
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return touchEnabled;
    }

    @Override
    public void setDrawingCacheEnabled(boolean enabled) {
        if (surfaceView != null) {
            surfaceView.setDrawingCacheEnabled(enabled);
        }
    }

    public void setFrameRate(double fps) {
        // There is no null check here because every constructor assigns surfaceView through
        // initSurfaceView.
        surfaceView.setFrameRate(fps);
    }

    public void setInterceptTouchEvent(boolean intercepted){
        touchEnabled=intercepted;
    }

    public void setOnGestureListener(GestureDetector.OnGestureListener listener) {
        // Only the first listener is kept; once the detector exists, later listeners are ignored.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), listener);
        }
    }

    public void setRenderMode(int renderMode) {
        this.surfaceView.setRenderMode(renderMode);
    }

    public void setRenderer(PanoRenderer renderer) {
        // A renderer without a render target is rejected with a RuntimeException before anything
        // is stored, so the current renderer stays in place.
        if (renderer.getRenderTarget() == null) {
            throw new RuntimeException("Insta360PanoRenderer must call 'init' before setRenderer");
        }
        this.renderer = renderer;
        setSurfaceRenderer(this.renderer);
    }

    public void pause() {
        if (surfaceView != null) {
            surfaceView.onPause();
        }
    }

    public void resume() {
        if (surfaceView != null) {
            surfaceView.onResume();
        }
    }

    @Override
    public Bitmap getDrawingCache() {
        if (surfaceView != null) {
            return surfaceView.getDrawingCache();
        }
        return null;
    }
}
