/*
 * Callback for bus subscribers that react when a color item is clicked.
 */
package app.colorpicker.event;

public interface ColorSelectionListener {
    void onColorSelected(ColorSelectedEvent event);
}
