/*
 * Panorama property holding an array of labeled values; the setter stores the given array
 * reference and the getter returns that same array.
 */
package app.panorama.model3;

public class LabeledValueListProperty extends PanoramaProperty {
    public LabeledValue[] values;

    public LabeledValueListProperty(String title, int icon) {
        super(title, icon);
    }

    public void setValues(LabeledValue[] values) {
        this.values = values;
    }

    public LabeledValue[] getValues() {
        return values;
    }
}
