/*
 * Callback receiving the Camera2 whose viewport changed.
 */
package app.render.event;

import app.panorama.scene.camera.Camera2;

public interface ViewportListener {
    void onViewportChanged(Camera2 camera2);
}
