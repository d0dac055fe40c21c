/*
 * Reads a panorama image's EXIF latitude and longitude with ExifInterface, shows them, and lets
 * the confirm button hand them back to the caller as double extras. When there is no path extra,
 * the file has no GPS tags or it can't be read, the activity shows a warning and disables the
 * button. The caller therefore only ever gets RESULT_OK together with a real position.
 */
package com.brivolin.app.activity.panoramas.info;

import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;

import app.tour.repository.TourRepository;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Reads the GPS position stored in a panorama's image file (extra "path") and, when confirmed,
 * returns it as the "latitude" and "longitude" extras of the result.
 */
public class FetchPanoramaGPSDataActivity extends AppCompatActivity {

    @Inject
    public TourRepository tourRepository;

    public float[] position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as Dagger's Android injection expects, so the
        // injected field is set before anything else in the activity runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_panorama_gps_data);
        setTitle(R.string.general_strings_geolocalize);

        TextView latitude = findViewById(R.id.tv_panorama_info_latitude);
        TextView longitude = findViewById(R.id.tv_panorama_info_longitude);
        Button confirm = findViewById(R.id.btn_get_current_position);

        String path = getIntent().getStringExtra("path");
        if (path != null) {
            try {
                float[] latLong = new float[2];
                // getLatLong puts latitude at index 0 and longitude at index 1, and returns false
                // when the tags are missing, which leaves position null.
                if (new ExifInterface(path).getLatLong(latLong)) position = latLong;
            } catch (IOException e) {
                position = null;
            }
        }
        // Position is null here both when the path extra is absent and when reading failed.
        if (position == null) {
            Toasty.warning(getApplicationContext(), getString(R.string.samsung_gear_360_camera_toast_gps_0), Toast.LENGTH_SHORT).show();
            confirm.setEnabled(false);
            return;
        }
        latitude.setText(String.valueOf(position[0]));
        longitude.setText(String.valueOf(position[1]));
        confirm.setOnClickListener(v -> {
            Intent result = new Intent();
            // Both values are cast to double because PanoramaInfoActivity reads them with
            // getDoubleExtra, which returns its default for a float extra.
            result.putExtra("latitude", (double) position[0]);
            result.putExtra("longitude", (double) position[1]);
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
