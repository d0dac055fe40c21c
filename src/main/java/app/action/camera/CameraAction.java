/*
 * Holds a camera model and writes its string value into a Bundle under camera_type, paired with
 * the fixed name app_camera_connect.
 */
package app.action.camera;

import android.os.Bundle;

import app.action.Action2;
import app.api.request.action.camera.CameraModel;

public class CameraAction implements Action2 {

    public static final String NAME ="app_camera_connect";
    public static final String TYPE_KEY = "camera_type";

    public Bundle bundle;

    public CameraModel cameraType;


    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void fillBundle() {
        // Each call replaces the bundle, so getBundle returns null until this runs, and cameraType
        // must be set first because its getValue result is stored.
        bundle = new Bundle();

        bundle.putString(TYPE_KEY, cameraType.getValue());
    }

    public CameraModel getCameraType() {
        return cameraType;
    }

    public void setCameraType(CameraModel cameraType) {
        this.cameraType = cameraType;
    }

    @Override
    public String getName() {
        return NAME;
    }



}
