/*
 * Pairs a long timestamp with an array of double magnitudes.
 */
package app.camera;

public class SpectrumData {
    public long timestamp;
    public double[] magnitudes;

    private void setTimestamp(long v) { this.timestamp = v; }
    private void setMagnitudes(double[] v) { this.magnitudes = v; }
}
