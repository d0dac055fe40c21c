/*
 * Adds a fixed integer width and height to the typed data item; all three values are set once at
 * construction.
 */
package app.event2;

public class SizedDataItem extends DataItem {

    public final int width;

    public final int height;

    public SizedDataItem(DataType type, int width, int height) {
        super(type);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
