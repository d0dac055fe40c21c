/*
 * Settings go onto a staging CameraAction, either directly or by create from a request, and build
 * copies them into a new action and fills its bundle.
 */
package app.action.camera;

import app.api.request.action.camera.CameraModel;

public class CameraActionBuilderImpl implements CameraActionBuilder {

    /**
     * Staging object only; it is never returned or filled, so repeated builds yield independent
     * actions.
     */
    public CameraAction action;

    public CameraActionBuilderImpl() {
        action = new CameraAction();
    }

    @Override
    public CameraActionBuilder withCameraType(CameraModel cameraModel) {
        action.setCameraType(cameraModel);
        return this;
    }

    @Override
    public CameraAction build() {
        CameraAction t = new CameraAction();
        t.setCameraType(action.getCameraType());

        t.fillBundle();
        return t;
    }

    @Override
    public CameraActionBuilder create(app.api.request.action.camera.CameraAction requestAction) {
        this.withCameraType(requestAction.getCamera());

        return this;
    }
}
