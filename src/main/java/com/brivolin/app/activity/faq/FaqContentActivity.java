/*
 * Shows a static help page chosen by the launching intent, and closes when the action bar's up
 * arrow is tapped.
 */
package com.brivolin.app.activity.faq;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one FAQ page: the layout in the "layoutId" extra under the title in the "title" extra.
 */
public class FaqContentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must pass "layoutId"; the fallback value 0 names no layout.
        setContentView(getIntent().getIntExtra("layoutId", 0));
        setTitle(getIntent().getStringExtra("title"));
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen and returns to whatever started it, rather than navigating to
            // a declared parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
