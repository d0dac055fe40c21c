/*
 * Hosts the nadir editor's stepper, whose pages come from TabPagerAdapter and share this
 * activity's LogoViewModel. Completing the last step builds a PanoramaTilesTask from that model
 * and NadirSources. Success sets RESULT_OK with the new nadir's id, onDone closes the activity,
 * and an error re-enables the button so the user can retry. Leaving through the stepper's return
 * closes the activity with no result.
 */
package com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.brivolin.app.R;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import javax.inject.Inject;

import app.callback.ErrorCode;
import app.nadir.repository.NadirSources;
import app.panorama.logo.viewmodel.LogoViewModel;
import app.panorama.model5.Nadir;
import app.panorama.nadir.PanoramaTilesTask;
import app.panorama.nadir.TabPagerAdapter;
import app.tour.upload.tasks.CompletableCallback;
import dagger.android.AndroidInjection;

/**
 * Nadir logo editor: import a logo, pan and zoom it, then create the nadir from it; the new
 * nadir's tiles are cut by the tiles service and the activity returns RESULT_OK with its id.
 */
public class EditPanoramaNadirActivity extends AppCompatActivity implements StepperLayout.StepperListener {

    /**
     * Rows the logo's unwrapped strip takes on a 4096-row (8192 x 4096) panorama: the tiles task
     * stores 615 * 100 / 4096 = 15 as the logo's size, the bottom cap the bundled logo covers.
     */
    public static final int NADIR_STRIP_HEIGHT = 615;

    @Inject
    public NadirSources nadirSources;

    public StepperLayout stepper;
    public LogoViewModel editor;
    public PanoramaTilesTask tilesTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_panorama_nadir_editor);
        editor = ViewModelProviders.of(this).get(LogoViewModel.class);
        // The strip height goes into the model's image width field before any page reads the
        // model.
        editor.setImageWidth(NADIR_STRIP_HEIGHT);
        stepper = findViewById(R.id.stepper_nadir_editor);
        stepper.setListener(this);
        stepper.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this));
    }

    @Override
    public void onCompleted(View completeButton) {
        // A task that is still loading means a repeated tap, so the tap is ignored; disabling the
        // button below also blocks further taps.
        if (tilesTask != null && tilesTask.isLoading()) return;
        completeButton.setEnabled(false);
        tilesTask = new PanoramaTilesTask(editor, this, nadirSources);
        tilesTask.setCallback(new CompletableCallback<Nadir>() {
            @Override
            public void onSuccess(Nadir nadir) {
                Toast.makeText(EditPanoramaNadirActivity.this, R.string.panorama_editor_nadir_created, Toast.LENGTH_SHORT).show();
                // The caller reads the new logo's id to put it on its panorama.
                setResult(RESULT_OK, new Intent().putExtra("nadirId", (long) nadir.getId()));
            }

            @Override
            public void onDone() {
                finish();
            }

            @Override
            public void onError(ErrorCode error) {
                // The button is re-enabled so the user can try again.
                completeButton.setEnabled(true);
                Toast.makeText(EditPanoramaNadirActivity.this, R.string.panorama_editor_nadir_creation_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onError(VerificationError verificationError) {
    }

    @Override
    public void onStepSelected(int newStepPosition) {
    }

    @Override
    public void onReturn() {
        // No setResult here, so the caller gets RESULT_CANCELED.
        finish();
    }
}
