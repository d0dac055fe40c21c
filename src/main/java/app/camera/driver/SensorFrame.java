/*
 * Plain public holder pairing a frame time with one ImuSample and two SensorStream references; it
 * has no logic.
 */
package app.camera.driver;

public class SensorFrame {
    public long frameTime;

    public ImuSample sample;

    public SensorStream first;
    public SensorStream second;
}
