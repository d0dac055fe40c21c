/*
 * Shows a message in an AlertDialog whose look depends on a MessageType. The setters only store
 * fields. onCreateDialog reads those fields when the fragment builds its dialog, so they must be
 * set before the dialog is created. buildDialog picks an icon and message, or a loading layout,
 * for the type and sets the title. onCreateDialog then adds each button that was set.
 */
package app.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.brivolin.app.R;

public class MessageDialogFragment extends DialogFragment {

    public enum MessageType { ERROR, WARNING, SUCCESS, LOADING }

    public MessageType type;
    public String message;
    public String title;
    public DialogButton positiveButton;
    public DialogButton negativeButton;

    public MessageDialogFragment() {
        // ERROR is the default when setType is never called.
        type = MessageType.ERROR;
    }

    private AlertDialog.Builder buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        getActivity().getLayoutInflater();

        // ERROR, WARNING and SUCCESS differ only in the icon. LOADING shows no icon and puts the
        // message in its own layout instead of the builder's message.
        switch (type) {
            case ERROR:
                builder.setIcon(R.drawable.ic_error_black_24dp);
                builder.setMessage(message);
                break;
            case WARNING:
                builder.setIcon(R.drawable.ic_warning_black_24dp);
                builder.setMessage(message);
                break;
            case SUCCESS:
                builder.setIcon(R.drawable.ic_check_circle_black_24dp);
                builder.setMessage(message);
                break;
            case LOADING:
                // The null root makes the inflated layout standalone, and builder.setView attaches
                // it to the dialog.
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_indefinte_loading, null);
                TextView textView = dialogView.findViewById(R.id.tv_loading_message);
                textView.setText(message);
                builder.setView(dialogView);
                break;
        }

        // The title is set for every type; a null title leaves the dialog without one.
        builder.setTitle(title);

        return builder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = buildDialog();
        // A button set to null, or never set, is left out of the dialog.
        if (positiveButton != null) {
            builder.setPositiveButton(positiveButton.getLabel(), positiveButton.getListener());
        }
        if (negativeButton != null) {
            builder.setNegativeButton(negativeButton.getLabel(), negativeButton.getListener());
        }
        // Create the AlertDialog object and return it
        return builder.create();
    }

    public void setPositiveButton(DialogButton positiveButton) { this.positiveButton = positiveButton; }

    public void setType(MessageType type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNegativeButton(DialogButton negativeButton) {
        this.negativeButton = negativeButton;
    }

}
