/*
 * Spinner adapter that treats the first entry as a placeholder: it is shown in gray and cannot be
 * selected, while every other row is black and selectable.
 */
package app.form;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class DropdownAdapter extends ArrayAdapter<String>
{

    public DropdownAdapter(@NonNull Context context, int resource, @NonNull List values) {
        super(context, resource, values);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view = super.getDropDownView(position, convertView, parent);
        // The cast requires the row layout passed as resource to be a bare TextView.
        TextView v = (TextView) view;

        if (position == 0) {
            v.setTextColor(Color.GRAY);
        } else {
            // Black is set explicitly because a recycled row view may still carry the
            // placeholder's gray.
            v.setTextColor(Color.BLACK);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
