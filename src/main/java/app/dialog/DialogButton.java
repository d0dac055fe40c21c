/*
 * Pairs a button label with its click listener. MessageDialogFragment reads both through the
 * getters when it adds the button to its AlertDialog.Builder.
 */
package app.dialog;

import android.content.DialogInterface;

public class DialogButton {

    public String label;
    public DialogInterface.OnClickListener listener;

    public DialogButton(String label, DialogInterface.OnClickListener listener) {
        this.label = label;
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public DialogInterface.OnClickListener getListener() {
        return listener;
    }

    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

}
