/*
 * Item type for the color picker list; TYPE_COLOR is the only view type the adapter inflates.
 */
package app.colorpicker.type;

import app.ui.list.item.ItemType;

public class ColorItemType extends ItemType {

    public static final int TYPE_COLOR = 1;

    public ColorItemType(int type) {
        super(type);
    }
}
