/*
 * Exposes an EditText as a FormField: getValue returns the current text as a String, and setError
 * shows the standard EditText error indicator.
 */
package com.brivolin.app.utils.sign_up;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.form.FormField;

public class EditTextSignUp extends AppCompatEditText implements FormField {
    public EditTextSignUp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getValue() {
        return getText().toString();
    }

    @Override
    public void setError(String error) {
        super.setError(error);
    }
}
