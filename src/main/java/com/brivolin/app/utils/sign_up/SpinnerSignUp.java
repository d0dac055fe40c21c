/*
 * Exposes a Spinner as a FormField, reading the selected item as its value and showing errors on
 * the selected row's view.
 */
package com.brivolin.app.utils.sign_up;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.form.FormField;

public class SpinnerSignUp extends AppCompatSpinner implements FormField{
    public SpinnerSignUp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getValue() {
        // The cast requires the adapter's items to be Strings.
        return (String)getSelectedItem();
    }

    @Override
    public void setError(String error) {
        TextView selectedTextView = (TextView)getSelectedView();
        selectedTextView.setError(error);
    }
}
