// Stand-in for the Google VR SDK's HeadTransform (SDK not served): the head's view matrix, identity when no tracker runs.
package com.google.vr.sdk.base;

import android.opengl.Matrix;

public class HeadTransform {
    final float[] headView = new float[16];

    public HeadTransform() {
        Matrix.setIdentityM(headView, 0);
    }

    public void getHeadView(float[] out, int offset) {
        System.arraycopy(headView, 0, out, offset, 16);
    }
}
