/*
 * Base event holding an integer primary code fixed at construction and a secondary code that is 0
 * until setSecondary changes it.
 */
package app.camera.core;

public class CameraEvent {
    public int primary = -1;
    public int secondary = 0;

    public CameraEvent(int primary) {
        this.primary = primary;
    }

    public void setSecondary(int secondary) {
        this.secondary = secondary;
    }

    public int getPrimary() {
        return primary;
    }

    public int getSecondary() {
        return secondary;
    }
}
