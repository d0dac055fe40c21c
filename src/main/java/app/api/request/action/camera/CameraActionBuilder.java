/*
 * Builder for camera actions; withCamera returns the builder, so calls can be chained before
 * build.
 */
package app.api.request.action.camera;

import app.api.request.action.ActionBuilder;

public interface CameraActionBuilder extends ActionBuilder<CameraAction> {

    public CameraActionBuilder withCamera(CameraModel camera);
}
