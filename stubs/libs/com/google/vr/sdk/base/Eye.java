// Stand-in for the Google VR SDK's Eye (SDK not served): one eye's view and perspective for a frame.
package com.google.vr.sdk.base;

import android.opengl.Matrix;

public class Eye {
    public static class Type {
        public static final int MONOCULAR = 0;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
    }

    private final int type;
    final float[] eyeView = new float[16];
    final Viewport viewport = new Viewport();
    float fov = 90f;
    boolean projectionChanged = true;
    private float[] perspective;
    private float lastNear;
    private float lastFar;

    public Eye(int type) {
        this.type = type;
        Matrix.setIdentityM(eyeView, 0);
    }

    public int getType() {
        return type;
    }

    public float[] getEyeView() {
        return eyeView;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public boolean getProjectionChanged() {
        return projectionChanged;
    }

    public float[] getPerspective(float zNear, float zFar) {
        if (perspective == null || projectionChanged || zNear != lastNear || zFar != lastFar) {
            perspective = new float[16];
            float aspect = viewport.height == 0 ? 1f : (float) viewport.width / viewport.height;
            // Symmetric, with a fixed 90-degree vertical field of view, unlike the SDK's, which
            // builds the frustum from each eye's own, often uneven, field of view.
            Matrix.perspectiveM(perspective, 0, fov, aspect, zNear, zFar);
            lastNear = zNear;
            lastFar = zFar;
            projectionChanged = false;
        }
        return perspective;
    }
}
