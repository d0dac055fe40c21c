/*
 * Holds an integer ISO value and a long exposure time.
 */
package app.camera;

public class ExposureInfo {
    public int iso;
    public long exposureTime;

    private void setIso(int v) { this.iso = v; }
    private void setExposureTime(long v) { this.exposureTime = v; }
}
