/*
 * Collects the camera in a draft action and copies it into a fresh CameraAction on each build.
 */
package app.api.request.action.camera;

public class CameraActionBuilderImpl implements CameraActionBuilder {

    public CameraAction action = new CameraAction();

    @Override
    public CameraActionBuilder withCamera(CameraModel camera) {
        action.setCamera(camera);
        return this;
    }

    @Override
    public CameraAction build() {

        // A new object per build keeps actions already returned apart from later withCamera calls.
        final CameraAction result = new CameraAction();

        result.setCamera(action.getCamera());

        return result;
    }
}
