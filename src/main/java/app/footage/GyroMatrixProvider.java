/*
 * Contract for per-frame stabilization matrices that can be switched on or off.
 */
package app.footage;

public interface GyroMatrixProvider {
    float[] getMatrix(long ptsUs, boolean playOrSeekForward);
    boolean isDefaultApply();
    void forceApply(boolean apply);
}
