/*
 * Callback for subscribers that apply a selection requested by color value.
 */
package app.colorpicker.event;

public interface ForceColorSelectionListener {
    void onForceColorSelection(ForceColorSelectedEvent event);
}
