/*
 * Holds a transform matrix with a timestamp, a speed and an enabled flag. Only setMatrix fires the
 * frame callback inherited from ListenerHolder; the other setters change state without notifying.
 */
package scene.animation;

public class AnimatedTransform extends ListenerHolder {

    public float[] matrix;
    /**
     * Boxed Long, so it reads null until setTimestamp is called.
     */
    public Long timestamp;
    public float speed;
    public boolean enabled;

    public AnimatedTransform(){
        super();
    }

    public float[] getMatrix() {
        return matrix;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
        // The callback runs after the new matrix is stored, so a listener reading getMatrix sees
        // the new value.
        notifyListener();
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp){
        this.timestamp = timestamp;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
