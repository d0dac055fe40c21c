/*
 * Empty injectable marker object that Dagger can build without dependencies.
 */
package app.camera.remote;

import javax.inject.Inject;

public class CameraInfo {

    @Inject
    public CameraInfo() {
    }

}
