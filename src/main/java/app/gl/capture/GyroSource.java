/*
 * A single call returns a FrameInfo, a plain mutable pair of a frame timestamp and its matrix.
 */
package app.gl.capture;

/**
 * Gives the timestamp and gyro matrix of the frame a player is showing.
 */
public interface GyroSource {

    FrameInfo getFrameInfo();

    class FrameInfo {
        public long timestamp;
        public float[] gyroMatrix;
    }
}
