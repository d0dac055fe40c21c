/*
 * Hands out one matrix array for mapping touches, refilling it from the camera's unrotated view
 * only when the field of view differs from the last value seen. lastZoom starts at -1, so the
 * first call fills it.
 */
package app.touch.motion;

import app.panorama.scene.camera.Camera2;

/**
 * Caches viewport matrix for calculating
 * touch events.
 */
public class ViewMatrixCache {
    public Camera2 camera;
    public float[] matrix = new float[16];
    public float lastZoom = -1;

    public ViewMatrixCache(Camera2 camera){
        this.camera = camera;
    }

    private boolean zoomChanged() {
        boolean changed = false;
        if (this.camera.getFov() != lastZoom) {
            changed = true;
            lastZoom = this.camera.getFov();
        }
        return changed;
    }

    public float[] getMatrix() {
        if (zoomChanged()) {
            this.camera.getRotatedView(0, 0, this.matrix);
        }
        return this.matrix;
    }

}
