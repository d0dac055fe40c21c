/*
 * Dagger factory that makes a fresh CameraInfo on every get, through one shared stateless
 * INSTANCE.
 */
package app.camera.remote;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class CameraInfoProvider implements Factory<CameraInfo> {

    public static final CameraInfoProvider INSTANCE = new CameraInfoProvider();

    @Override
    public CameraInfo get() {
        return provideCameraInfo();
    }

    public static CameraInfoProvider getInstance() {
        return INSTANCE;
    }

    public static CameraInfo provideCameraInfo() {
        return new CameraInfo();
    }

}
