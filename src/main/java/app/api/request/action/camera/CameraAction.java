/*
 * Carries the camera model for a camera connect request. getType always returns CAMERA_CONNECT,
 * and camera stays null until it is set.
 */
package app.api.request.action.camera;

import app.api.request.action.ActionType2;
import app.api.request.action.RequestAction;

public class CameraAction implements RequestAction {

    public CameraModel camera;

    public CameraModel getCamera() {
        return camera;
    }

    @Override
    public ActionType2 getType() {
        return ActionType2.CAMERA_CONNECT;
    }

    public void setCamera(CameraModel camera) {
        this.camera = camera;
    }
}
