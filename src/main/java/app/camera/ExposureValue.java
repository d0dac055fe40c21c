/*
 * Wraps a single long exposure value with a private setter.
 */
package app.camera;

public class ExposureValue {
    public long exposure;

    private void setExposure(long v) { this.exposure = v; }
}
