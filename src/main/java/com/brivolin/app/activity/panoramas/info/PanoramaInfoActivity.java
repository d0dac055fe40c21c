/*
 * Displays a panorama's details and lets the user set its position from the GPS tags in its image.
 * The panorama is fetched again on every onResume, so changes made in EditSelectedPanoramaActivity
 * show on return, and the fetched object is kept in the panorama field for the GPS flow. That flow
 * starts FetchPanoramaGPSDataActivity with the image path. Its result arrives in onActivityResult,
 * is written into the panorama's PanoramaLocation, persisted, and shown.
 */
package com.brivolin.app.activity.panoramas.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

/**
 * Shows what is known of one panorama (extra "panoramaId"): name, date, size, resolution,
 * position and note; its menu edits the panorama.
 */
public class PanoramaInfoActivity extends AppCompatActivity {

    @Inject
    public RepositoryBundle panoramaRepository;

    /**
     * Request code for FetchPanoramaGPSDataActivity; onActivityResult ignores every other code.
     */
    public static final int REQUEST_GPS = 1;

    public long panoramaId;
    public Panorama panorama;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama_info);
        setTitle(R.string.general_strings_info);

        // A missing extra gives 0, which is passed to fetchItem unchanged.
        panoramaId = getIntent().getLongExtra("panoramaId", 0);
        findViewById(R.id.btn_geolocalize_panoramas_info_edit).setOnClickListener(v -> {
            Intent intent = new Intent(this, EditSelectedPanoramaActivity.class);
            intent.putExtra("panoramaId", panoramaId);
            startActivity(intent);
        });
        findViewById(R.id.gps_picker).setOnClickListener(v -> {  // the position stored in the image file
            // The panorama loads asynchronously in onResume, so taps before it arrives do nothing.
            if (panorama == null) return;
            Intent intent = new Intent(this, FetchPanoramaGPSDataActivity.class);
            // The locally stored file is preferred, with the copy in the cache service's panorama
            // folder as the fallback.
            intent.putExtra("path", panorama.getLocalFilePath() != null ? panorama.getLocalFilePath()
                    : ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()));
            startActivityForResult(intent, REQUEST_GPS);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result arriving before any panorama was fetched, changes nothing.
        if (requestCode != REQUEST_GPS || resultCode != RESULT_OK || panorama == null) return;
        // A panorama without location info gets a fresh PanoramaLocation, so the coordinates have
        // somewhere to go.
        if (panorama.getInfo() == null) panorama.setInfo(new PanoramaLocation());
        panorama.getInfo().setLatitude(data.getDoubleExtra("latitude", 0));
        panorama.getInfo().setLongitude(data.getDoubleExtra("longitude", 0));
        // Both the location and the panorama are flagged, so checks on either one see the
        // coordinates as set.
        panorama.getInfo().setGeolocalized(true);
        panorama.setCoordinateSetted(true);
        panoramaRepository.getRepository().persistItem(panorama, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama saved) {
                // Shows the object the repository returned rather than the locally edited one.
                show(saved);
            }

            @Override
            public void onError(ErrorCode error) {
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on first start and on every return to the activity, so the view reflects edits
        // made in other screens.
        panoramaRepository.getRepository().fetchItem(panoramaId, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama result) {
                panorama = result;
                // A null result leaves the panorama field null, which keeps the GPS button inert.
                if (panorama != null) show(panorama);
            }

            @Override
            public void onError(ErrorCode error) {
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(Panorama panorama) {
        setText(R.id.tv_panorama_info_name, panorama.getDescription());
        Date date = new Date(panorama.getCreationDate());
        setText(R.id.tv_panorama_info_date, DateFormat.getDateFormat(this).format(date));
        setText(R.id.tv_panorama_info_time, DateFormat.getTimeFormat(this).format(date));
        // The size is 0 when there is no local path; File.length also gives 0 for a path that
        // doesn't exist.
        long bytes = panorama.getLocalFilePath() == null ? 0 : new File(panorama.getLocalFilePath()).length();
        setText(R.id.tv_panorama_info_total_size, Formatter.formatShortFileSize(this, bytes));
        // Synced panoramas show the cloud label and all others show the local one.
        setText(R.id.tv_panorama_info_status, getString(panorama.isSynched() ? R.string.general_strings_cloud : R.string.filter_local));
        setText(R.id.tv_panorama_info_copyright, panorama.getCopyright());
        PanoramaLocation location = panorama.getInfo();
        // Without location info, the resolution and coordinate views keep whatever text they
        // already had.
        if (location != null) {
            setText(R.id.tv_panorama_info_width, String.valueOf(location.getWidth()));
            setText(R.id.tv_panorama_info_height, String.valueOf(location.getHeight()));
            setText(R.id.tv_panorama_info_latitude, String.valueOf(location.getLatitude()));
            setText(R.id.tv_panorama_info_longitude, String.valueOf(location.getLongitude()));
        }
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
