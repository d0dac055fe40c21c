package app.camera.driver;

/**
 * One sensor stream of a sensor frame, filled by the native driver.
 */
public class SensorStream {
}
