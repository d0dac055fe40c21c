/*
 * Stages the camera model in a scratch request, then on build() copies it into a fresh request and
 * builds that request's bundle.
 */
package app.request.camera;

import app.api.request.action.camera.CameraAction;
import app.api.request.action.camera.CameraModel;

public class CameraRequestBuilderImpl implements CameraRequestBuilder {

    public CameraRequest request;

    public CameraRequestBuilderImpl() {
        request = new CameraRequest();
    }

    @Override
    public CameraRequestBuilder withCamera(CameraModel camera) {
        request.setCamera(camera);
        return this;
    }

    @Override
    public CameraRequest build() {
        // A new object on each call, so requests already returned are not changed by later
        // withCamera calls on this builder.
        CameraRequest request = new CameraRequest();

        request.setCamera(this.request.getCamera());
        request.buildBundle();

        return request;
    }

    @Override
    public CameraRequestBuilder create(CameraAction action) {
        withCamera(action.getCamera());
        return this;
    }

}
