/*
 * Creates Rajawali cameras for viewing; every method ignores its name argument.
 */
package app.capture2;

import org.rajawali3d.cameras.Camera;
import org.rajawali3d.cameras.PlaneCamera;
import org.rajawali3d.math.Quaternion;

/**
 * Builds the camera a panorama model is viewed with.
 */
public class ViewParamsFactory {

    public static Camera createDefaultParams(String name) {
        return new Camera();
    }

    public static Camera createDefaultSizedParams(String name, int width, int height) {
        PlaneCamera camera = new PlaneCamera();
        camera.setSize(width, height);
        return camera;
    }

    public static Camera createLimitedParams(String name, double fov, double yaw, double roll, double pitch) {
        Camera camera = new Camera();
        camera.setFieldOfView(fov);
        // The angles go to fromEuler in yaw, pitch, roll order, although the method's parameters
        // list roll before pitch.
        camera.setCameraOrientation(new Quaternion().fromEuler(yaw, pitch, roll));
        return camera;
    }
}
