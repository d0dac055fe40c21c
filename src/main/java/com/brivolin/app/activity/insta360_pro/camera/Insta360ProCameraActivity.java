/*
 * Runs a capture screen for a networked camera, driven by callbacks from a bound connection
 * service. onStart binds the service, and the service hands over a session token through
 * showMessage. The first token starts the camera preview, then camera settings are loaded. Once
 * they load, an RTMP live stream starts and the location flow begins. A capture stops the stream
 * and sends the command; camera progress codes arrive in showProgress, and the step from stitching
 * to preview fetches the newest panorama for the user to import or delete. sessionToken,
 * cameraState, captureStatus, picture, player and mediaSource are shared across these callbacks.
 */
package com.brivolin.app.activity.insta360_pro.camera;

import app.camera.common.CameraHosts;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivolin.app.R;
import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;

import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.device.model.TaskStatus;
import app.device.model.FileRef;
import app.camera.remote.ClientBundle;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.insta360.connection.ServiceConnectionHolder;
import app.settings.callback.CameraMessageView;
import app.settings.callback.SettingsLoaderCallback;
import app.camera.inject.CameraSettingsLoader;
import app.map.LocationCallback;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.SessionMapper;
import app.camera.control.CameraCommands2;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import es.dmoral.toasty.Toasty;

import com.facebook.common.executors.UiThreadImmediateExecutorService;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements the callback interfaces through which the connection service, the settings loader and
 * the map fragment report back, so most methods here run in response to events rather than direct
 * calls.
 */
public class Insta360ProCameraActivity extends AppCompatActivity implements LocationCallback, HasSupportFragmentInjector, CameraMessageView, SettingsLoaderCallback {

    /**
     * Filled by AndroidInjection in onCreate; cameraApi issues every camera command sent from this
     * class.
     */
    @Inject
    public ClientBundle cameraApi;
    @Inject
    public ItemController downloadApi;
    @Inject
    public RepositoryBundle panoramaRepository;
    @Inject
    public GroupBundle groupRepository;
    /**
     * Returned by supportFragmentInjector so fragments such as the map can be injected.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Set only when the service connection listener fires; the service is then given this activity
     * as its connection.
     */
    public Insta360ProConnectionService connectionService;
    /**
     * Replaced with a new holder on every bindConnectionService call; onStop unbinds only while it
     * reports itself bound.
     */
    public ServiceConnectionHolder serviceConnection = null;

    /**
     * Built once in startPreviewPlayer after settings load and null before that, so every use
     * checks it first.
     */
    public SimpleExoPlayer player;
    /**
     * Kept so the same stream source can be prepared again after a capture or onStop has stopped
     * the player.
     */
    public MediaSource mediaSource;
    /**
     * Stays null until the first showMessage call, and that null is what marks the first token as
     * the one that starts the preview.
     */
    public String sessionToken;

    public ImageButton gpsPickerButton;
    public ImageButton exitButton;
    public ImageButton takePictureButton;
    public Switch hdrSwitch;
    public Spinner exposureCountSpinner;
    public ConstraintLayout gpsPicker;

    public ProgressBar streamingLoader;
    public ImageView previewImage;
    public ProgressBar previewLoader;
    /**
     * Stops the cannot-take-picture dialog from reopening on each repeated "none" report.
     */
    public boolean cannotTakePictureShown = false;
    /**
     * Last state set by showProgress; the stitching-to-preview step is detected by comparing
     * against it.
     */
    public CameraCommands2.CameraState cameraState;
    /**
     * Last status other than "none"; it is passed to the file list command when the capture result
     * is fetched.
     */
    public String captureStatus;

    /**
     * Newest panorama found after a capture; read by both the import and the delete choice of the
     * preview dialog.
     */
    public Panorama picture;

    /**
     * Group id from the intent; the field starts at 0, so a missing "tourId" extra leaves it at 0.
     */
    public long tourId;

    public MapForCamerasView mapView;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Null until the first location update; savePicture checks it before using coordinates.
     */
    public Location location = null;
    public boolean usbGpsModuleConnected;

    /**
     * Matched in onRequestPermissionsResult to pick out this activity's location requests.
     */
    public final int locationPermissionRequestCode = 1000;
    /**
     * Requested one at a time in this order, with permissionIndex pointing at the next one.
     */
    public final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Advanced when a permission is granted or already held; it must stay below the array length
     * when requestNextLocationPermission runs.
     */
    public int permissionIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; cameraApi and the other injected members are null until this
        // runs.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_insta360_pro_camera);
        // The current field value, 0 on a new activity, is the fallback, so no extra means tour 0.
        tourId = getIntent().getLongExtra("tourId", tourId);
        usbGpsModuleConnected = getIntent().getBooleanExtra("usbGpsModuleConnected", false);
        exitButton = findViewById(R.id.btn_insta360_pro_camera_exit);
        streamingLoader = findViewById(R.id.pb_insta360_pro_camera_streaming_loader);
        takePictureButton = findViewById(R.id.btn_insta360_pro_take_picture);
        hdrSwitch = findViewById(R.id.switch_hdr);
        exposureCountSpinner = findViewById(R.id.spinner_exposition_count);
        View exposureCountLabel = findViewById(R.id.tv_hdr_exposures);
        // HDR off hides the exposure spinner and its label; takePicture reads the spinner only
        // while the switch is checked.
        hdrSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                exposureCountSpinner.setVisibility(View.VISIBLE);
                exposureCountLabel.setVisibility(View.VISIBLE);
            } else {
                exposureCountSpinner.setVisibility(View.GONE);
                exposureCountLabel.setVisibility(View.GONE);
            }
        });
        gpsPicker = findViewById(R.id.gps_picker);
        gpsPickerButton = findViewById(R.id.btn_insta360_pro_gps_picker);

        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Insta360ProCameraActivity.this.takePicture();
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Insta360ProCameraActivity.this.onBackPressed();
            }
        });
        // The map fragment comes from the layout; setController lets it report locations back
        // through onLocationUpdate.
        mapView = (MapForCamerasView) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
        mapView.setController(this);
        mapView.setGroupId(tourId);
        bottomSheetBehavior = BottomSheetBehavior.from(mapView.getView());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // A zero peek height with the collapsed state hides the sheet completely until the GPS
        // button expands it.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag is turned into an expand, so the sheet can't be dragged shut; it closes
                // through the GPS button or a back press.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        gpsPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapView != null) {
                    // Gives the map a chance to warn about GPS being off before the sheet is
                    // toggled.
                    mapView.warnIfGpsOff();
                }
                // Toggles the sheet: anything but expanded opens it, expanded collapses it.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binds on every start to match the unbinding in onStop; the service callback then
        // re-prepares an existing player, resuming the stream stopped there.
        bindConnectionService();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == locationPermissionRequestCode) {
            // On a grant the next permission is requested; after the last one nothing more is
            // requested from here.
            if (allPermissionsGranted(grantResults)) {
                permissionIndex++;
                if (permissionIndex < locationPermissions.length) {
                    requestNextLocationPermission();
                }
            } else {
                // A denial hides the on-screen GPS picker and ends the permission chain.
                gpsPicker.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding only while bound and then clearing the flag keeps a later stop from unbinding
        // the same connection twice.
        if (serviceConnection != null && serviceConnection.isBound()) {
            unbindService(serviceConnection);
            serviceConnection.setBound(false);
        }
        if (player != null) {
            // Stopped rather than released, so the player and mediaSource can be prepared again
            // when the activity restarts.
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // Release the player's resources.
            player.release();
        }
        // Asks the camera to end the preview stream with the current token; both outcomes are
        // ignored because the activity is going away.
        cameraApi.getClient().stopPreview(CameraCommands2.stopPreviewCommand(), sessionToken, new ResultCallback<TaskStatus>() {
            @Override
            public void onSuccess(TaskStatus result) {

            }

            @Override
            public void onError(ErrorCode error_response) {

            }
        });
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With the sheet expanded, back only collapses it; back leaves the screen only when the
        // sheet is collapsed or absent, and does nothing once destroyed.
        if (bottomSheetBehavior != null && !isDestroyed()) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } else if (!isDestroyed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSettingsLoaded() {
        // The setup dialog was shown by startCameraPreview before the loader was created.
        if (!isDestroyed()) {
            setupDialog.dismiss();
        }
        // The null check keeps a repeated settings load from building a second player.
        if (player == null) {
            startPreviewPlayer();
        }
    }

    // A "none" status without a result means the camera cannot take the picture.
    @Override
    public void showMessageWithTitle(String status, String result) {
        // Example: two "none"/null reports in a row open the dialog once; any other status clears
        // the flag and is kept for the next file list request. status must not be null.
        if (status.equals("none") && result == null) {
            if (!cannotTakePictureShown) {
                showCannotTakePictureDialog();
            }
            cannotTakePictureShown = true;
        } else {
            cannotTakePictureShown = false;
            captureStatus = status;
        }
    }

    @Override
    public void showMessage(String token) {
        // The first token starts the camera preview; later tokens only replace the stored value.
        if (sessionToken == null) {
            sessionToken = token;
            startCameraPreview();
        }
        sessionToken = token;
    }

    @Override
    public void onLocationUpdate(Location location) {
        this.location = location;
    }

    @Override
    public void showProgress(int state) {
        // Codes not listed here leave cameraState unchanged.
        switch (state) {
            case 0:
                cameraState = CameraCommands2.CameraState.IDLE;
                break;
            case 8:
                // Preview state after stitching means a capture just finished. This is the only
                // point where the capture result is fetched and the live stream, stopped by
                // takePicture, is prepared again after a successful capture.
                if (cameraState == CameraCommands2.CameraState.PIC_STITCHING) {
                    showProgressDialog(getString(R.string.insta360_pro_loading_preview));
                    loadPicturePreview();
                    if (player != null && mediaSource != null) {
                        player.prepare(mediaSource);
                    }
                }
                // Assigned after the check, so the check above still sees the previous state.
                cameraState = CameraCommands2.CameraState.PREVIEW;
                break;
            // The progress dialog shown for these stages is closed only in loadPicturePreview's
            // callbacks.
            case 10:
                cameraState = CameraCommands2.CameraState.TAKE_CAPTURE_IN_PROCESS;
                showProgressDialog(getString(R.string.insta360_pro_taking_picture));
                break;
            case 40:
                cameraState = CameraCommands2.CameraState.PIC_STITCHING;
                showProgressDialog(getString(R.string.insta360_pro_stitching));
                break;
        }
    }

    private void startPreviewPlayer() {
        // Built with an adaptive track selector; playback begins as soon as the stream is prepared
        // and ready.
        player = new SimpleExoPlayer.Builder(this)
                .setTrackSelector(new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory())).build();
        PlayerView v = findViewById(R.id.simple_player);
        v.setPlayer(player);
        // Produces DataSource instances through which media data is loaded.
        RtmpDataSourceFactory data_source_factory =
                new RtmpDataSourceFactory();
        mediaSource = new ProgressiveMediaSource.Factory(data_source_factory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(CameraHosts.insta360ProPreviewUrl())));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        // Of the listener events, only playback state changes and errors cause any action.
        player.addListener(new Player.EventListener() {
            @Override
            public void onSeekProcessed() {
                return;
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                return;
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                return;
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                return;
            }

            @Override
            public void onRepeatModeChanged(int value) {
                return;
            }

            @Override
            public void onLoadingChanged(boolean value) {
                return;
            }

            @Override
            public void onIsPlayingChanged(boolean value) {
                return;
            }

            @Override
            public void onPositionDiscontinuity(int value) {
                return;
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // 3 is ExoPlayer's STATE_READY and 2 its STATE_BUFFERING; the loader is shown
                // while buffering and hidden once frames play.
                switch (playbackState) {
                    case 3:
                        streamingLoader.setVisibility(View.GONE);
                        break;
                    case 2:
                        streamingLoader.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                // A playback error only shows a toast; the player is not prepared again here.
                Toasty.error(getApplicationContext(), "Errore riproduzione video", Toast.LENGTH_SHORT).show();
            }
        });
        // With a USB GPS module the on-screen picker is hidden and a tip dialog shown; without one
        // the picker appears and the permission chain starts at permissionIndex.
        if (usbGpsModuleConnected) {
            gpsPicker.setVisibility(View.INVISIBLE);
            showGpsDialog();
        } else {
            gpsPicker.setVisibility(View.VISIBLE);
            requestNextLocationPermission();
        }
        // The capture button is enabled only after the preview player exists.
        takePictureButton.setClickable(true);
    }

    // Location permission

    private boolean allPermissionsGranted(int[] grantResults) {
        // An empty result array, as from an interrupted request, counts as a denial.
        if (grantResults.length < 1) {
            return false;
        }

        for (int item : grantResults) {
            if (item != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    private void requestNextLocationPermission() {
        // Callers keep permissionIndex below the array length before calling.
        String permission = locationPermissions[permissionIndex];
        // Example: with both permissions already held, the index goes 0, 1, 2 through recursion
        // and the GPS dialog is shown; a missing one is requested and onRequestPermissionsResult
        // continues.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, locationPermissionRequestCode);
        } else {
            permissionIndex++;
            if (permissionIndex < locationPermissions.length) {
                requestNextLocationPermission();
            } else {
                showGpsDialog();
            }
        }
    }

    // DIALOGS

    public MaterialDialog gpsDialog;

    private void showGpsDialog() {
        // Built once and reused; its content is chosen again on each call because the USB module
        // flag decides the message.
        if (gpsDialog == null) {
            gpsDialog = new MaterialDialog.Builder(this)
                    .title(R.string.general_strings_insta_360_pro)
                    .positiveText(R.string.material_dialog_positive_text_1)
                    .build();
        }

        if (usbGpsModuleConnected) {
            gpsDialog.setContent(R.string.insta360_pro_usb_gps_module_tip);
        } else {
            gpsDialog.setContent(R.string.general_strings_gps_dialog_content);
        }

        // The isDestroyed check avoids showing a window on a destroyed activity, and isShowing
        // avoids stacking the same dialog.
        if (!isDestroyed() && !gpsDialog.isShowing()) {
            gpsDialog.show();
        }
    }

    public MaterialDialog progressDialog;

    private void showProgressDialog(String content) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .title(R.string.general_strings_insta_360_pro)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
        // The content is replaced even while the dialog is showing, so the capture, stitching and
        // loading stages update one dialog.
        progressDialog.setContent((CharSequence) content);
        if (!isDestroyed() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void showError(int resultCode) {
        // -1 shows the connection error, -2 the generic camera error, and any other code shows
        // nothing.
        switch (resultCode) {
            case -1:
                Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error), Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_generic_error), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    public MaterialDialog setupDialog;

    private void showSetupDialog() {
        // Not cancelable; it is dismissed by onSettingsLoaded, onSettingsFailed or a failed
        // preview start.
        if (setupDialog == null) {
            setupDialog = new MaterialDialog.Builder(this)
                    .title(R.string.general_strings_insta_360_pro)
                    .progress(true, 0)
                    .content(R.string.insta360_pro_camera_setup)
                    .cancelable(false)
                    .build();
        }

        if (!isDestroyed() && !setupDialog.isShowing()) {
            setupDialog.show();
        }
    }

    public MaterialDialog previewDialog;

    private void showPreviewDialog() {
        // Built once with the custom preview layout; both buttons re-enable the capture button
        // before acting.
        if (previewDialog == null) {
            previewDialog = new MaterialDialog.Builder(this)
                    .title(R.string.ricoh_theta_camera_image_preview)
                    .customView(R.layout.dialog_insta_360_camera_image_preview, true)
                    .cancelable(false)
                    .positiveText(R.string.ricoh_theta_camera_preview_import_now)
                    .negativeText(R.string.ricoh_theta_camera_delete_preview)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            takePictureButton.setClickable(true);
                            // Imports the shown picture; savePicture appends the file name to its
                            // link.
                            savePicture();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            takePictureButton.setClickable(true);
                            // The delete choice sends the link exactly as found, since only
                            // savePicture appends "/pano.jpg" to it.
                            String[] camera_names = {picture.getDownloadLink()};
                            Insta360ProCameraActivity.this.deleteFiles(camera_names);
                        }
                    })
                    .build();
        }
        // Views are looked up again on each call from the reused dialog's custom view.
        previewImage = previewDialog.getCustomView().findViewById(R.id.iv_ricoh_theta_camera_image_preview);
        previewLoader = previewDialog.getCustomView().findViewById(R.id.pb_ricoh_theta_camera_dialog_loader);

        // The loader stays visible until the thumbnail arrives and onNewResultImpl hides it.
        previewLoader.setVisibility(View.VISIBLE);

        if (!isDestroyed() && !previewDialog.isShowing()) {
            previewDialog.show();
        }
    }

    // CAPTURE

    private void takePicture() {
        if (player != null) {
            // The stream is stopped during capture and prepared again by showProgress after
            // stitching or by restoreCaptureControls.
            player.stop();
        }
        // The button stays disabled until the preview dialog's import or delete choice, or a
        // failed capture or preview, re-enables it. This prevents a second capture while one is
        // in progress.
        takePictureButton.setClickable(false);
        int exp = 0;
        if (hdrSwitch.isChecked()) {
            // With HDR on, the exposure count chosen in the spinner is sent; with HDR off, 0.
            exp = Integer.parseInt(exposureCountSpinner.getSelectedItem().toString());
        }
        cameraApi.getClient().takePicture(CameraCommands2.takePictureCommand(exp), sessionToken, new ResultCallback<TaskStatus>() {
            @Override
            public void onSuccess(TaskStatus result) {
                // A "done" result does nothing here; the capture then proceeds through
                // showProgress reports from the service.
                if (!result.getState().equals("done")) {
                    showError(-2);
                    restoreCaptureControls();
                }
            }

            @Override
            public void onError(ErrorCode error_response) {
                showError(-1);
                restoreCaptureControls();
            }
        });
    }

    /**
     * Used after a failed capture request to enable the button again and resume the stopped
     * stream.
     */
    private void restoreCaptureControls() {
        takePictureButton.setClickable(true);
        if (player != null && mediaSource != null) {
            player.prepare(mediaSource);
        }
    }

    // PICTURE EVENTS

    public MaterialDialog cannotTakePictureDialog;

    private void showCannotTakePictureDialog() {
        // Built once and reused; its own OK button dismisses it.
        if (cannotTakePictureDialog == null) {
            cannotTakePictureDialog = new MaterialDialog.Builder(this)
                    .title(R.string.general_strings_insta_360_pro)
                    .content(R.string.insta360_pro_cannot_take_picture_alert)
                    .positiveText(getString(R.string.material_dialog_positive_text_1))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            cannotTakePictureDialog.dismiss();
                        }
                    })
                    .cancelable(false)
                    .build();
        }

        if (!isDestroyed() && !cannotTakePictureDialog.isShowing()) {
            cannotTakePictureDialog.show();
        }
    }

    // SERVICE

    private void bindConnectionService() {
        // Each call makes a new connection holder whose listener receives the service once bound.
        Intent intent = new Intent(this, Insta360ProConnectionService.class);
        serviceConnection = new ServiceConnectionHolder();
        serviceConnection.setConnectionListener(new ResultCallback<Insta360ProConnectionService>() {
            @Override
            public void onSuccess(Insta360ProConnectionService service) {
                connectionService = service;
                // Registers this activity with the service as its connection.
                connectionService.setConnection(Insta360ProCameraActivity.this);
                // Resumes a stream stopped in onStop; before settings load the player is null and
                // nothing happens.
                if (player != null && mediaSource != null) {
                    player.prepare(mediaSource);
                }
            }

            @Override
            public void onError(ErrorCode error_response) {

            }
        });
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void savePicture() {
        // The link points at the capture's folder. Example: a link "X" becomes "X/pano.jpg", which
        // is the link saved in the record.
        picture.setDownloadLink(picture.getDownloadLink() + "/pano.jpg");
        // Phone coordinates are attached only without a USB GPS module; with one, the picture
        // keeps its own info.
        if (!usbGpsModuleConnected) {
            PanoramaLocation exifCoord = new PanoramaLocation();

            if (location != null) {
                // A location with latitude exactly 0 sets nothing, leaving the new
                // PanoramaLocation at its defaults.
                if (location.getLatitude() != 0) {
                    exifCoord.setHasHeading(true);
                    exifCoord.setLongitude(location.getLongitude());
                    exifCoord.setLatitude(location.getLatitude());
                }
            } else {
                exifCoord.setHasHeading(false);
            }

            picture.setInfo(exifCoord);
        }

        // On a successful save the downloader service is started; a failure only shows a toast.
        downloadApi.getRepository().saveItem(SessionMapper.buildRecord(picture, 2, tourId),
                new ResultCallback<Long>() {
                    @Override
                    public void onSuccess(Long result) {
                        Intent intent = new Intent(getApplicationContext(), ImageDownloaderService.class);
                        startService(intent);
                    }

                    @Override
                    public void onError(ErrorCode error_response) {
                        Toasty.error(getApplicationContext(), getString(R.string.importing_request_fail)).show();
                    }
                });
    }

    // PREVIEW

    private void loadPicturePreview() {
        // captureStatus, kept by showMessageWithTitle, selects what the camera lists.
        cameraApi.getClient().getFileList(CameraCommands2.listFilesCommand(captureStatus), sessionToken, new ResultCallback<TaskStatus>() {
            @Override
            public void onSuccess(TaskStatus result) {
                List<FileRef> files = result.getResults().getEntries();
                // A null result means no usable panorama was found in the listing.
                picture = CameraCommands2.latestPanoramaMedia(files);
                // progressDialog was shown by showProgress just before this call, so it exists
                // here.
                progressDialog.dismiss();
                if (picture == null) {
                    takePictureButton.setClickable(true);
                    // With HDR on, a missing picture gets the HDR firmware message; otherwise, the
                    // not-ready message.
                    if (hdrSwitch.isChecked()) {
                        Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_hdr_needs_fw_210)).show();
                    } else {
                        Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_stitched_picture_not_ready)).show();
                    }
                } else {
                    showPreviewDialog();

                    // The thumbnail URL is the files base URL plus the download link plus
                    // "/thumbnail.jpg", decoded at the size of the preview image view.
                    DataSource<CloseableReference<CloseableImage>>
                            dataSource =
                            Fresco.getImagePipeline()
                                    .fetchDecodedImage(ImageRequestBuilder
                                            .newBuilderWithSource(Uri.parse(CameraHosts.insta360ProFilesUrl() + picture.getDownloadLink() + "/thumbnail.jpg")).setResizeOptions(ResizeOptions
                                                    .forDimensions(previewImage.getWidth(), previewImage.getHeight()))
                                            .build(), this);
                    // Delivered on the UI thread executor, so the view updates below run on the
                    // main thread.
                    dataSource.subscribe(new BaseBitmapDataSubscriber() {

                        @Override
                        public void onNewResultImpl(Bitmap bitmap) {
                            // BaseBitmapDataSubscriber's bitmap may be recycled after the callback
                            // returns, so a copy is displayed; a null config falls back to
                            // ARGB_8888.
                            previewImage.setImageBitmap(bitmap == null ? null : bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false));
                            if (previewLoader != null) {
                                previewLoader.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            // A failed thumbnail closes the preview dialog and enables capture
                            // again, so the picture is neither imported nor deleted.
                            previewDialog.dismiss();
                            takePictureButton.setClickable(true);
                            Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_preview_download_error)).show();
                        }
                    }, UiThreadImmediateExecutorService.getInstance());
                }
            }

            @Override
            public void onError(ErrorCode error_response) {
                progressDialog.dismiss();
                takePictureButton.setClickable(true);
                Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_preview_download_error)).show();
            }
        });
    }

    private void deleteFiles(String[] fileNames) {
        cameraApi.getClient().delete(CameraCommands2.deleteFilesCommand(fileNames), sessionToken, new ResultCallback<TaskStatus>() {
            @Override
            public void onSuccess(TaskStatus result) {
                // Only a "done" state counts as deleted; any other state shows the delete error
                // toast.
                if (result.getState().equals("done")) {
                    Toasty.success(getApplicationContext(), getString(R.string.toast_ricoh_theta_image_delete_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toasty.error(getApplicationContext(), getString(R.string.samsung_gear_360_gallery_deleting_error_toast), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(ErrorCode error_response) {
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startCameraPreview() {
        cameraApi.getClient().startPreview(CameraCommands2.startPreviewCommand(), sessionToken, new ResultCallback<TaskStatus>() {
            @Override
            public void onSuccess(TaskStatus result) {
                // Only a "done" state moves on to settings; any other state ends silently here.
                if (result.getState().equals("done")) {
                    showSetupDialog();
                    // The setup task reports back through onSettingsLoaded or
                    // onSettingsFailed. Its instance is not kept here.
                    new CameraSettingsLoader(Insta360ProCameraActivity.this, cameraApi, sessionToken);
                }
            }

            @Override
            public void onError(ErrorCode error_response) {
                // setupDialog may still be null, since it is created only on the success path.
                if (setupDialog != null) {
                    setupDialog.dismiss();
                }
                // hideProgress shows the connection error and calls onBackPressed.
                hideProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        // Despite the name, this shows the connection error toast and goes back; back only
        // collapses the sheet if it is expanded.
        showError(-1);
        onBackPressed();
    }

    @Override
    public void reset() {
        // Acts like a tap on the GPS button, toggling the map sheet.
        gpsPickerButton.callOnClick();
    }

    @Override
    public void onSettingsFailed() {
        // The setup dialog is closed, the setup string is shown as a toast, and the screen goes
        // back.
        if (!isDestroyed()) {
            setupDialog.dismiss();
        }
        Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_camera_setup), Toast.LENGTH_SHORT).show();
        if (!isDestroyed()) {
            this.onBackPressed();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Lets fragments hosted here, such as the map, be injected from this activity's injector.
        return fragmentInjector;
    }

}
