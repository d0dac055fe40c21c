/*
 * Lists five FAQ categories and opens FaqContentActivity for the tapped one, passing a "title"
 * string and a "layoutId" layout resource as extras. One Intent is built once and shared by all
 * five click handlers. Each handler overwrites both extras before starting the activity, so no
 * value from an earlier tap is carried over.
 */
package com.brivolin.app.activity.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivolin.app.R;

public class FaqActivity extends AppCompatActivity {

    public ConstraintLayout projectsCategory, cloudCategory, storageCategory,
            importCategory, gsvCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        getSupportActionBar().setTitle(R.string.general_strings_faq);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        projectsCategory = findViewById(R.id.faq_category_projects);
        cloudCategory = findViewById(R.id.faq_category_cloud);
        storageCategory = findViewById(R.id.faq_category_storage);
        importCategory = findViewById(R.id.faq_category_import);
        gsvCategory = findViewById(R.id.faq_category_gsv);

        setupCategoryClicks();
    }

    private void setupCategoryClicks() {
        // Reusable across taps because every handler sets the same two keys before startActivity.
        final Intent intent = new Intent(this, FaqContentActivity.class);
        projectsCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("title", getString(R.string.faq_category_projects));
                intent.putExtra("layoutId", R.layout.faq_content_projects);
                startActivity(intent);
            }
        });

        cloudCategory.setOnClickListener(v -> {
            // This title joins two strings with a separator; titles A and B give "A / B".
            intent.putExtra("title", getString(R.string.faq_category_syncronization)
                    + " / " + getString(R.string.faq_category_cloud));
            intent.putExtra("layoutId", R.layout.faq_content_syncronization);
            startActivity(intent);
        });

        storageCategory.setOnClickListener(v -> {
            intent.putExtra("title", getString(R.string.faq_category_storage));
            intent.putExtra("layoutId", R.layout.faq_content_storage);
            startActivity(intent);
        });

        importCategory.setOnClickListener(v -> {
            intent.putExtra("title", getString(R.string.faq_category_importation));
            intent.putExtra("layoutId", R.layout.faq_content_importation);
            startActivity(intent);
        });

        gsvCategory.setOnClickListener(v -> {
            intent.putExtra("title", getString(R.string.faq_category_gsv));
            intent.putExtra("layoutId", R.layout.faq_content_gsv);
            startActivity(intent);
        });
    }
}
