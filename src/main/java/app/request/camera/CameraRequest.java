/*
 * Holds the camera model for a camera-connect analytics event and turns it into a bundle under one
 * string key.
 */
package app.request.camera;

import android.os.Bundle;

import app.api.request.action.camera.CameraModel;
import app.request.api.Request;

public class CameraRequest implements Request {

    public static final String EVENT_NAME = "app_camera_connect";
    public static final String CAMERA_TYPE_KEY = "camera_type";

    public CameraModel camera;
    public Bundle bundle;

    @Override
    public Bundle getBundle() {
        // Null until buildBundle has run.
        return bundle;
    }

    @Override
    public void buildBundle() {
        bundle = new Bundle();
        // camera must be set first: its getValue() result is stored, so a null camera throws a
        // NullPointerException here.
        bundle.putString(CAMERA_TYPE_KEY, camera.getValue());
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    public CameraModel getCamera() {
        return camera;
    }

    public void setCamera(CameraModel camera) {
        this.camera = camera;
    }

}
