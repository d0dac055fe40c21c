/*
 * Generic edit screen: it puts the "title" extra in the title bar and pre-fills the field from the
 * "value" extra. On save it returns the text as a "value" extra with RESULT_OK and closes; leaving
 * with back sets no result, so the caller sees RESULT_CANCELED.
 */
package com.brivolin.app.activity.template;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;

import app.panorama.data.RepositoryBundle;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Edits one text value: shows the "value" extra under the "title" extra and returns the edited
 * text as "value" with RESULT_OK.
 */
public class ModifyFieldActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_VALUE = "value";

    @Inject
    public RepositoryBundle dataManager;

    public EditText field;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_field);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Without a title extra, the activity keeps its default title.
        if (title != null) setTitle(title);
        field = findViewById(R.id.et_field_value);
        field.setText(getIntent().getStringExtra(EXTRA_VALUE));

        Button save = findViewById(R.id.btn_save_field);
        save.setOnClickListener(v -> {
            Intent result = new Intent();
            // The text is returned exactly as typed, with no trimming or validation.
            result.putExtra(EXTRA_VALUE, field.getText().toString());
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
