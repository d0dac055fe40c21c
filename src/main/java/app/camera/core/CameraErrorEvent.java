/*
 * Event that adds a text label to the primary code; the label stays null until setLabel is called.
 */
package app.camera.core;

public class CameraErrorEvent extends CameraEvent {
    public String label;

    public CameraErrorEvent(int primary) {
        super(primary);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
