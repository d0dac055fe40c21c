/*
 * An immutable float value paired with a success flag, delivered to a ResultListener.
 */
package app.panorama.event;

public class ProgressResult {

    public final float value;
    public final boolean success;

    public ProgressResult(float value, boolean success) {
        this.value = value;
        this.success = success;
    }

    public float getValue() {
        return value;
    }

    public boolean isSuccess() {
        return success;
    }
}
