/*
 * Mutable pair of a text label and a float value, used as the element type of
 * LabeledValueListProperty's array.
 */
package app.panorama.model3;

public class LabeledValue {
    public String label;
    public float value;

    public LabeledValue(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
