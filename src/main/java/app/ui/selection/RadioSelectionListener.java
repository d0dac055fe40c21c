/*
 * Callback that receives the RadioButton that became selected.
 */
package app.ui.selection;

import android.widget.RadioButton;

public interface RadioSelectionListener {

    void onSelected(RadioButton button);
}
