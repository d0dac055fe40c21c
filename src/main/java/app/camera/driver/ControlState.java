/*
 * Three values for a control setting: not controlled, on, or off.
 */
package app.camera.driver;

public enum ControlState {
    NOT_CONTROL,
    ON,
    OFF
}
