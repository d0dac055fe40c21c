/*
 * Panorama property holding an int min and max; each setter stores its value independently and as
 * given, and both start at zero.
 */
package app.panorama.model3;

public class IntRangeProperty extends PanoramaProperty {
    public int min;
    public int max;

    public IntRangeProperty(String title, int icon) {
        super(title, icon);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
