/*
 * Builder for CameraAction that can also be seeded from the request-side CameraAction of the same
 * simple name through create.
 */
package app.action.camera;

import app.action.ActionBuilder;
import app.api.request.ActionFactory;
import app.api.request.action.camera.CameraModel;

public interface CameraActionBuilder extends
        ActionBuilder<CameraAction>,
        ActionFactory<CameraActionBuilder, app.api.request.action.camera.CameraAction>
{
    CameraActionBuilder withCameraType(CameraModel cameraModel);
}
