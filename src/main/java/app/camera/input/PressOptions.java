/*
 * Public fields with no logic; any code not set stays at 0.
 */
package app.camera.input;

/**
 * What each press of the camera button does: one action code per click kind.
 */
public class PressOptions {
    public int click;
    public int doubleClick;
    public int tripleClick;
    public int longPress;
}
