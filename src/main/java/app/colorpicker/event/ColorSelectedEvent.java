/*
 * Carries the clicked ColorPickerItem, posted on the EventBus to every subscribed selection
 * listener.
 */
package app.colorpicker.event;

import app.colorpicker.item.ColorPickerItem;

public class ColorSelectedEvent {

    public final ColorPickerItem item;

    public ColorSelectedEvent(ColorPickerItem item) {
        this.item = item;
    }

    public ColorPickerItem getItem() {
        return item;
    }
}
