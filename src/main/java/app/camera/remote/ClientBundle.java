/*
 * Holder pairing the camera info with its HTTP client, so both can be injected as one value.
 */
package app.camera.remote;

public class ClientBundle {

    public CameraInfo info;

    public OscCameraClient client;

    public ClientBundle(CameraInfo info, OscCameraClient client) {
        this.info = info;
        this.client = client;
    }

    public CameraInfo getInfo() {
        return info;
    }

    public OscCameraClient getClient() {
        return client;
    }


}
