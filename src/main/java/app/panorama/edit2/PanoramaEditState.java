/*
 * A message dialog fragment that stores an int selection and returns it from buildDialog.
 */
package app.panorama.edit2;

import app.dialog.MessageDialogFragment;

public class PanoramaEditState extends MessageDialogFragment {

    public int selection;

    public int buildDialog() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }
}
