/*
 * List item type holding one color and whether it is selected. New items start unselected, and
 * ColorPickerItem changes the flag when selection events arrive.
 */
package app.colorpicker.type;

public class ColorItem extends ColorItemType {

    public int color;
    public boolean selected;

    public ColorItem(int type, int color) {
        super(type);
        this.selected = false;

        this.color = color;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
