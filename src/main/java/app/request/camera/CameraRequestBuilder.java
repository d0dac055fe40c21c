/*
 * Builder contract for camera requests, filled either directly with withCamera or from a
 * CameraAction through create, then finished with build.
 */
package app.request.camera;

import app.api.request.ActionFactory;
import app.api.request.action.camera.CameraAction;
import app.api.request.action.camera.CameraModel;
import app.request.api.RequestBuilder;

public interface CameraRequestBuilder extends RequestBuilder<CameraRequest>, ActionFactory<CameraRequestBuilder, CameraAction> {

    CameraRequestBuilder withCamera(CameraModel camera);

}
