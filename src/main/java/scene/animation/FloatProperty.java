/*
 * Wraps one float and calls an optional listener on every setValue, even when the new value equals
 * the old one.
 */
package scene.animation;

public class FloatProperty {

    public float value;

    /**
     * At most one listener: setListener replaces any earlier one, and null turns notification off.
     */
    public ValueListener listener;
    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        if(listener!=null){
            listener.onValueChanged();
        }
    }

    public void setListener(ValueListener listener){
        this.listener = listener;
    }

    public interface ValueListener{
        void onValueChanged();
    }
}
