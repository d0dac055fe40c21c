/*
 * Mutable settings holder for stabilization: an enabled flag, an integer mode, calibration, a
 * matrix parameter set and two video parameter sets. It has no logic of its own; each getter
 * returns the stored reference and each setter replaces it, so a caller that changes a returned
 * object changes the one held here. Fields are public, so they can also be read or set directly
 * without the accessors.
 */
package app.camera.driver;

import app.gl.capture.CameraModel;
import app.wifi.VideoParams;
import app.wifi.WifiConfig;

public class StabilizeConfig {
    public boolean enabled;
    public int mode;

    /**
     * Stored and returned as given by setMatrixParams and getMatrixParams.
     */
    public WifiConfig matrixParams;
    public CameraModel calibration;

    public VideoParams gyroParams;
    public VideoParams reverseParams;

    public WifiConfig getMatrixParams() {
        return matrixParams;
    }

    public void setMatrixParams(WifiConfig matrixParams) {
        this.matrixParams = matrixParams;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public VideoParams getGyroParams() {
        return gyroParams;
    }

    public CameraModel getCalibration() {
        return calibration;
    }

    public int getMode() {
        return mode;
    }

    public VideoParams getReverseParams() {
        return reverseParams;
    }

    /**
     * Reports the flag written by setEnabled, which is false until set.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setCalibration(CameraModel calibration) {
        this.calibration = calibration;
    }

    public void setReverseParams(VideoParams reverseParams) {
        this.reverseParams = reverseParams;
    }

    public void setGyroParams(VideoParams gyroParams) {
        this.gyroParams = gyroParams;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
