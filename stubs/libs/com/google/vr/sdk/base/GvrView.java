// Stand-in for the Google VR SDK's GvrView (SDK not served): a GLSurfaceView host that hands each frame to a StereoRenderer, mono or side by side.
package com.google.vr.sdk.base;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GvrView extends FrameLayout {

    public interface StereoRenderer {
        void onNewFrame(HeadTransform headTransform);

        void onDrawEye(Eye eye);

        void onFinishFrame(Viewport viewport);

        void onSurfaceChanged(int width, int height);

        void onSurfaceCreated(EGLConfig config);

        void onRendererShutdown();
    }

    /** Half the distance between the eyes, in scene units. */
    private static final float HALF_IPD = 0.032f;

    private final GLSurfaceView surfaceView;
    private StereoRenderer renderer;
    private volatile boolean stereoMode;
    private boolean transitionViewEnabled;
    private Runnable closeButtonListener;
    private final HeadTransform headTransform = new HeadTransform();
    private final Eye monocular = new Eye(Eye.Type.MONOCULAR);
    private final Eye left = new Eye(Eye.Type.LEFT);
    private final Eye right = new Eye(Eye.Type.RIGHT);
    private final Viewport fullViewport = new Viewport();
    private int width;
    private int height;

    public GvrView(Context context) {
        this(context, null);
    }

    public GvrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new GLSurfaceView(context);
        surfaceView.setEGLContextClientVersion(2);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
        surfaceView.setEGLConfigChooser(red, green, blue, alpha, depth, stencil);
    }

    public void setRenderer(StereoRenderer stereoRenderer) {
        this.renderer = stereoRenderer;
        surfaceView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                renderer.onSurfaceCreated(config);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int w, int h) {
                width = w;
                height = h;
                renderer.onSurfaceChanged(w, h);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                drawFrame();
            }
        });
    }

    /** Runs one frame: the head transform, each eye, then the finish. */
    void drawFrame() {
        // No head tracker feeds headTransform in this class and no lens distortion is applied,
        // unlike the SDK's GvrView, which tracks the head and distorts each eye's image to match
        // the viewer's lenses.
        renderer.onNewFrame(headTransform);
        fullViewport.setViewport(0, 0, width, height);
        if (stereoMode) {
            // Each eye gets half the width and a fixed offset, where the SDK takes eye placement
            // and field of view from the viewer's device parameters.
            setEye(left, 0, width / 2, -HALF_IPD);
            setEye(right, width / 2, width - width / 2, HALF_IPD);
            left.getViewport().setGLViewport();
            renderer.onDrawEye(left);
            right.getViewport().setGLViewport();
            renderer.onDrawEye(right);
        } else {
            setEye(monocular, 0, width, 0f);
            fullViewport.setGLViewport();
            renderer.onDrawEye(monocular);
        }
        renderer.onFinishFrame(fullViewport);
    }

    private void setEye(Eye eye, int x, int w, float offset) {
        Viewport viewport = eye.getViewport();
        if (viewport.x != x || viewport.width != w || viewport.height != height) {
            viewport.setViewport(x, 0, w, height);
            eye.projectionChanged = true;
        }
        float[] translation = new float[16];
        Matrix.setIdentityM(translation, 0);
        Matrix.translateM(translation, 0, -offset, 0f, 0f);
        Matrix.multiplyMM(eye.eyeView, 0, translation, 0, headTransform.headView, 0);
    }

    public void setStereoModeEnabled(boolean enabled) {
        if (stereoMode != enabled) {
            stereoMode = enabled;
            monocular.projectionChanged = true;
            left.projectionChanged = true;
            right.projectionChanged = true;
        }
    }

    public boolean getStereoModeEnabled() {
        return stereoMode;
    }

    public void setTransitionViewEnabled(boolean enabled) {
        // Only stored; the SDK's GvrView uses this to show a transition view that prompts the user
        // to place the phone in a viewer.
        this.transitionViewEnabled = enabled;
    }

    public boolean getTransitionViewEnabled() {
        return transitionViewEnabled;
    }

    public void setOnCloseButtonListener(Runnable listener) {
        this.closeButtonListener = listener;
    }

    /** What the close button of the stereo overlay does. */
    public void closeButtonPressed() {
        if (closeButtonListener != null) closeButtonListener.run();
    }

    public void onResume() {
        surfaceView.onResume();
    }

    public void onPause() {
        surfaceView.onPause();
    }

    public void shutdown() {
        if (renderer != null) {
            surfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.onRendererShutdown();
                }
            });
        }
    }
}
