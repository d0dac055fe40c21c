/*
 * Loads one tour by the "tourId" extra from the tour repository, shows its name, and on save
 * writes the trimmed name back through updateTour, closing the screen on success. The observer
 * fills the field only from the first non-null tour, so later emissions do not overwrite what the
 * user is typing.
 */
package com.brivolin.app.activity.tours;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.Tour;
import app.tour.repository.TourRepositoryBundle;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

/**
 * Edits the fields of one tour (extra "tourId"); a name shorter than 3 characters is refused.
 */
public class EditSelectedTourActivity extends AppCompatActivity {

    @Inject
    public TourRepositoryBundle tourRepository;

    public long tourId;
    public Tour tour;
    public EditText tourName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_selected_tour);
        setTitle(R.string.general_strings_edit);

        // A missing extra gives 0, which is then looked up like any other key.
        tourId = getIntent().getLongExtra("tourId", 0);
        tourName = findViewById(R.id.et_tour_name);
        Button save = findViewById(R.id.btn_save_tour);
        save.setOnClickListener(v -> save());

        tourRepository.getTourRepository().observeTourByKey(tourId).observe(this, result -> {
            // Ignores null results, and every emission once a tour has been stored.
            if (result == null || tour != null) return;
            tour = result;
            tourName.setText(tour.getName());
        });
    }

    private void save() {
        String name = tourName.getText().toString().trim();
        // Length is measured after trimming, so "  ab  " counts as 2 and is refused with a field
        // error.
        if (name.length() < 3) {
            tourName.setError(getString(R.string.snackbar_tour_name_too_short));
            return;
        }
        // Saving before the tour has loaded does nothing.
        if (tour == null) return;
        // The loaded Tour object itself is changed and sent; if the update fails it keeps the new
        // name and the screen stays open.
        tour.setName(name);
        tourRepository.getTourRepository().updateTour(tour, new ResultCallback<Tour>() {
            @Override
            public void onSuccess(Tour result) {
                Toasty.success(getApplicationContext(), getString(R.string.geolocalize_panoramas_panorama_info_modify_snackbar_saved_content), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(ErrorCode error) {
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
