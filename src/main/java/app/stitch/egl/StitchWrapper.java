/*
 * Thin wrapper that creates one DynamicStitch2D in initialize and forwards stitching, FBO
 * processing, view rendering and release to it. Before initialize, every call does nothing and
 * getTexture returns -1. StitchPipeline makes an EGL core current before it initializes and uses
 * this wrapper.
 */
package app.stitch.egl;

import com.samsung.android.secvision.stitch360.DynamicStitch2D;

public class StitchWrapper {
    public DynamicStitch2D dynamicStitch2D;

    public StitchWrapper() {
    }

    /**
     * opticsType and the three tables go straight to the native stitcher. StitchPipeline passes 4
     * with its tables for video, and 3 with nulls for images.
     */
    public final void initialize(int opticsType, double[] table1, double[] table2, double[] table3) {
        this.dynamicStitch2D = new DynamicStitch2D();
        this.dynamicStitch2D.initialize(opticsType, table1, table2, table3);
    }

    public final void release() {
        if (this.dynamicStitch2D != null) {
            this.dynamicStitch2D.release();
        }
    }

    public final void imageStitch(String leftPath, String rightPath, int width, int height, boolean hasGyro, boolean hasLsc) {
        if (this.dynamicStitch2D != null) {
            this.dynamicStitch2D.imageStitch(leftPath, rightPath, width, height, hasGyro, hasLsc);
        }
    }

    public final int getTexture() {
        if (this.dynamicStitch2D != null) {
            return this.dynamicStitch2D.getTextureOES();
        }
        return -1;
    }

    public final void processDp2Fbo(int width, int height) {
        if (this.dynamicStitch2D != null) {
            this.dynamicStitch2D.processDP2FBO(width, height);
        }
    }

    /**
     * Only width, height, viewId, panDegree, tiltDegree and rotationDegree are forwarded.
     * renderViewMode receives fixed values for the other arguments, including a scale of 1.
     */
    public final void renderView(int width, int height, int viewId, float offsetX, float offsetY,
            float panDegree, float scale, float tiltDegree, float rotationDegree,
            float rollDegree, float fov, boolean debugMode) {
        if (this.dynamicStitch2D != null) {
            this.dynamicStitch2D.renderViewMode(width, height, viewId, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, panDegree, 1.0f, tiltDegree,
                    0.0f, rotationDegree, 0.0f, 0.0f, false);
        }
    }
}
