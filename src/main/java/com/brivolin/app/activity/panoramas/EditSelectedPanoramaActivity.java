/*
 * Loads one panorama by id, fills the two fields with its description and carousel title, and on
 * save writes the trimmed texts back and persists the same object. Saving does nothing until the
 * load has returned a panorama, and a successful save closes the screen.
 */
package com.brivolin.app.activity.panoramas;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

/**
 * Edits the name and the carousel title of one panorama (extra "panoramaId").
 */
public class EditSelectedPanoramaActivity extends AppCompatActivity {

    @Inject
    public RepositoryBundle panoramaRepository;

    public long panoramaId;
    public Panorama panorama;
    public EditText name;
    public EditText carouselTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_selected_panorama);
        setTitle(R.string.general_strings_edit);

        // A missing extra gives id 0, which is still fetched.
        panoramaId = getIntent().getLongExtra("panoramaId", 0);
        name = findViewById(R.id.et_panorama_name);
        carouselTitle = findViewById(R.id.et_panorama_carousel_title);
        Button save = findViewById(R.id.btn_save_panorama);
        save.setOnClickListener(v -> save());

        panoramaRepository.getRepository().fetchItem(panoramaId, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama result) {
                panorama = result;
                // If no panorama is found, the fields stay empty and save does nothing.
                if (panorama == null) return;
                name.setText(panorama.getDescription());
                carouselTitle.setText(panorama.getCarouselTitle());
            }

            @Override
            public void onError(ErrorCode error) {
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void save() {
        // Ignores taps that come before the fetch finishes or after it found nothing.
        if (panorama == null) return;
        // Text is trimmed, so "  Hall " is saved as "Hall", and a blank field stores an empty
        // string.
        panorama.setDescription(name.getText().toString().trim());
        panorama.setCarouselTitle(carouselTitle.getText().toString().trim());
        panoramaRepository.getRepository().persistItem(panorama, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama result) {
                Toasty.success(getApplicationContext(), getString(R.string.geolocalize_panoramas_panorama_info_modify_snackbar_saved_content), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(ErrorCode error) {
                // On error the screen stays open and the edits are kept.
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
