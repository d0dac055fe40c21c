/*
 * Keeps a single radio button checked by unchecking the previous one whenever another is selected.
 */
package app.ui.selection;

import android.widget.RadioButton;

public class RadioSelector {

    public RadioButton selected;

    public void select(RadioButton button) {
        // Selecting the current button again does nothing. button must not be null.
        if (selected == null || selected != button) {
            if (selected != null) selected.setChecked(false);
            if (!button.isChecked()) button.setChecked(true);
            selected = button;
        }
    }
}
