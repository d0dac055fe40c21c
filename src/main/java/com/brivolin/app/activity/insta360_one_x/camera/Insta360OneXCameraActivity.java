/*
 * Runs a 360-camera capture screen that keeps a live preview open while visible, takes a photo on
 * demand, polls the camera until the file is ready and shows it for import or deletion. Control
 * moves through asynchronous callbacks. takePicture stops the stream and calls
 * sendTakePictureCommand, which sets the mode and then runs pollCaptureStatus. pollCaptureStatus
 * and pollFileStatus report through onStateChanged, whose READY branch opens loadPreview. The
 * capture task id in localPath and the photo address in fileUrl are the state these steps share.
 * Location permissions are requested one at a time, and a bottom-sheet map supplies the fix stored
 * with an imported photo.
 */
package com.brivolin.app.activity.insta360_one_x.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.camera.driver.encoder.EncoderConfig;
import app.camera.insta360.CameraDaoHolder;
import app.panorama.group3.GroupBundle;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.camera.model.TaskResponse;
import app.map.LocationCallback;
import app.cameras.di.StateHolder;
import app.cameras.di.StateListener;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.CameraRequests;
import app.camera.control.SessionMapper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivolin.app.R;
import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import es.dmoral.toasty.Toasty;

import insta360.melsatra.com.sdk.support.preview.CapturePlayerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.stitch.core.PhotoProcessor;
import app.camera.core.CameraController;
import app.camera.core.PreviewResolutionHolder;

/**
 * Implements the location, preview-change and load-state callbacks itself, so the map fragment,
 * the camera controller and the polling helpers all report back into this activity; it also hands
 * out the injector for its fragments.
 */
public class Insta360OneXCameraActivity extends AppCompatActivity implements LocationCallback, HasSupportFragmentInjector, CameraController.PreviewListener, StateListener {

    // dialogs
    public MaterialDialog discardDialog;
    public MaterialDialog progressDialog;
    public MaterialDialog gpsDialog;
    public MaterialDialog previewDialog;

    // ui elements
    public ProgressBar previewLoader;
    public ImageView previewImage;
    public ImageButton gpsPickerButton;
    public ImageButton exitButton;
    public ImageButton takePictureButton;
    public ProgressBar streamingLoader;

    // preview views
    public CapturePlayerView previewView;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout gpsPickerLayout;
    public MapForCamerasView mapFragment;

    /**
     * Source of the camera command interface behind every mode change, capture, status poll and
     * delete call in this activity.
     */
    @Inject
    public CameraDaoHolder cameraApi;

    @Inject
    public RepositoryBundle panoramaRepository;

    /**
     * Used only by startImageDownload, to save the record of an imported photo.
     */
    @Inject
    public ItemController fileTransferClient;

    @Inject
    public GroupBundle groupRepository;

    /**
     * Record built from the current fileUrl when the user chooses import; replaced on each import.
     */
    public Panorama transferTask;

    /**
     * Latest fix pushed through onLocationUpdate; stays null until the first update, and
     * startImageDownload reads it when a photo is saved.
     */
    public Location lastLocation = null;

    /**
     * Every single-permission request uses this code, and onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    public final int permissionRequestCode = 1000;
    public final String[] requiredPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Cursor into requiredPermissions, advanced both by requestNextPermission and by
     * onRequestPermissionsResult, so permissions are asked for one at a time in array order.
     */
    public int permissionIndex = 0;
    public boolean gpsPermissionDenied = false;

    /**
     * Group that captured photos are attached to; passed to the map fragment and to the saved
     * record.
     */
    public long tourId;

    /**
     * Task id returned by the capture command; every later file-status poll sends it back to the
     * camera.
     */
    public String localPath;
    /**
     * Address of the finished photo on the camera, set when a poll reports done; preview, import
     * and delete all read it at the moment they run.
     */
    public String fileUrl;
    public String lastPath = null;
    public Long lastTourId = null;

    /**
     * our onCreate method
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set and before any injected field is read further
        // down.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_insta360_one_x_camera);

        // Falls back to the field's initial value, zero, when the intent carries no tourId extra.
        tourId = getIntent().getLongExtra("tourId", tourId);

        previewView = findViewById(R.id.insta_onex_camera_preview);

        // register for updates
        CameraController.getInstance().setPreviewListener(this);

        // camera buttons
        exitButton = findViewById(R.id.btn_camera_exit);
        streamingLoader = findViewById(R.id.pb_insta_onex_camera_streaming_loader);
        takePictureButton = findViewById(R.id.btn_insta_onex_take_picture);
        gpsPickerLayout = findViewById(R.id.gps_picker);
        gpsPickerButton = findViewById(R.id.btn_insta_onex_camera_gps_picker);

        // register events
        takePictureButton.setOnClickListener((v) -> takePicture());
        exitButton.setOnClickListener(v -> onBackPressed());

        // prepare panel for maps
        mapFragment = (MapForCamerasView) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
        // The fragment is cast and used at once, so the layout must contain R.id.fragment_map
        // holding a MapForCamerasView, or onCreate fails here.
        mapFragment.setController(this);
        mapFragment.setGroupId(tourId);
        bottomSheetBehavior = BottomSheetBehavior.from(mapFragment.getView());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // With a peek height of zero the collapsed sheet shows nothing, so the map is either open
        // or out of sight.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag is answered by forcing the sheet to expanded.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        gpsPickerButton.setOnClickListener(v -> {
            // if gps off warn user
            if (mapFragment != null) {
                mapFragment.warnIfGpsOff();
            }

            // Toggles the sheet: an expanded sheet is collapsed, and any other state is expanded.
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // request gps permissions
        requestNextPermission();
    }

    /**
     * start stream here
     */
    @Override
    public void onStart() {
        super.onStart();
        // Opened on every start so the preview resumes when the activity returns to the
        // foreground; onStop closes it again.
        startPreviewStream();
    }

    /**
     * Stop stream here
     */
    @Override
    public void onStop() {
        super.onStop();
        // stop streaming on PhotoProcessor
        PhotoProcessor.getInstance().stopCameraStream();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * this notify of location change
     *
     * @param location the location update
     */
    @Override
    public void onLocationUpdate(Location location) {
        lastLocation = location;
    }

    /**
     * handle back button
     */
    @Override
    public void onBackPressed() {
        // Back first closes an expanded map sheet; only a closed sheet, or no sheet at all, lets
        // back leave the activity, and nothing happens once the activity is destroyed.
        if (bottomSheetBehavior != null && !this.isDestroyed()) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } else if (!this.isDestroyed()) {
            super.onBackPressed();
        }
    }

    /**
     * notify show gps fragment
     */
    @Override
    public void reset() {
        // Simulates a tap on the picker button, so the GPS warning check runs and the sheet
        // toggles just as for a real tap.
        gpsPickerButton.callOnClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // A denial hides the picker, so the map cannot be opened, and the remaining
            // permissions in the array are not requested.
            if (allPermissionsGranted(grantResults)) {
                // continue with check
                permissionIndex++;
                // Once the last permission is granted the cursor equals the array length, and the
                // chain stops.
                if (permissionIndex < requiredPermissions.length) {
                    // go to next
                    requestNextPermission();
                }
            } else {
                // there is no gps permissions, hide gpsPickerLayout button
                gpsPickerLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    //region callbacks handlers<editor-fold>

    /**
     * Poll the camera until the photo is ready for downloading
     *
     * @param localPath the key returned by the camera for the pending photo
     */
    private void pollFileStatus(String localPath) {
        // Asks the camera for the state of the capture task. A state of done stores the file
        // address and reports READY, any other state reports WAITING, and an error reports FAILED;
        // onStateChanged decides what follows.
        cameraApi.getDao().checkCommandStatus(CameraRequests.fileRequest(localPath), new ResultCallback<TaskResponse>() {
            @Override
            public void onSuccess(TaskResponse result) {
                if (result.getState().equals("done")) {
                    // picture ready
                    fileUrl = result.getResults().getFileUrl();
                    onStateChanged(new StateHolder(StateHolder.LoadStatus.READY));
                } else {
                    // keep waiting
                    onStateChanged(new StateHolder(StateHolder.LoadStatus.WAITING));
                }
            }

            @Override
            public void onError(ErrorCode error) {
                onStateChanged(new StateHolder(StateHolder.LoadStatus.FAILED));
            }
        });
    }

    /**
     * Preview changed
     */
    @Override
    public void onPreviewChanged() {
        // Acts only when consumePreviewChanged returns true, then updates the UI from the
        // controller's current status: opening shows the loader, opened enables the shutter and
        // starts drawing frames, and closed disables the shutter and tears the player view down.
        CameraController controller = CameraController.getInstance();
        if (controller.consumePreviewChanged()) {
            switch (controller.getPreviewStatus()) {
                case OPENING:
                    streamingLoader.setVisibility(View.VISIBLE);
                    break;
                case OPENED:
                    Log.d("XXX", "streaming aperta");
                    takePictureButton.setEnabled(true);
                    streamingLoader.setVisibility(View.GONE);
                    if (previewView != null) {
                        previewView.startPreview();
                    }
                    break;
                case CLOSED:
                    Log.d("XXX", "streaming chiusa");
                    takePictureButton.setEnabled(false);
                    if (previewView != null) {
                        previewView.destroy();
                    }
                    break;
            }
        }
    }

    //endregion

    //region helpers<editor-fold>

    private void pollCaptureStatus() {
        // Sends the capture command once the mode has been set. inProgress stores the task id and
        // enters the WAITING poll loop, while done goes straight to READY with the file address.
        cameraApi.getDao().takePicture(CameraRequests.takePictureCommand(), new ResultCallback<TaskResponse>() {
            @Override
            public void onSuccess(TaskResponse result) {
                String state = result.getState();
                // The task id is stored before the state is checked. Later file-status polls in
                // onStateChanged rely on this field.
                localPath = result.getId();
                if (state.equals("inProgress")) {
                    // keep waiting
                    onStateChanged(new StateHolder(StateHolder.LoadStatus.WAITING));
                } else if (state.equals("done")) {
                    // picture ready
                    fileUrl = result.getResults().getFileUrl();
                    onStateChanged(new StateHolder(StateHolder.LoadStatus.READY));
                }
            }

            @Override
            public void onError(ErrorCode error) {
                // A wrong shooting mode reopens the preview so the user can switch mode and retry;
                // other errors leave the stream stopped. Both paths close the progress dialog when
                // it is still showing.
                if (error == ErrorCode.ERROR_WRONG_SHOOTING_MODE) {
                    Toasty.error(Insta360OneXCameraActivity.this, getString(R.string.insta360_one_x_shooting_error), Toast.LENGTH_SHORT).show();
                    startPreviewStream();
                } else {
                    Toasty.error(Insta360OneXCameraActivity.this, getString(R.string.general_strings_network_error), Toast.LENGTH_SHORT).show();
                }
                if (progressDialog != null && progressDialog.isShowing() && !isDestroyed()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Stops the preview before anything else, then shows the progress dialog and starts the
     * mode-then-capture sequence; the stream stays stopped until a later step calls
     * startPreviewStream.
     */
    private void takePicture() {
        // stop camera stream on photo processor
        PhotoProcessor.getInstance().stopCameraStream();
        // start taking picture on camera
        showProgressDialog(getString(R.string.insta360_pro_taking_picture));
        sendTakePictureCommand();
    }

    private void startPreviewStream() {
        // Requests a 960P preview through the shared controller; status changes arrive later in
        // onPreviewChanged, which starts the player view once the stream is opened.
        CameraController.getInstance().openPreviewStream(PreviewResolutionHolder.CAMERA_STREAM_960P, PreviewResolutionHolder.CAMERA_STREAM_960P, 0, EncoderConfig.getDefault(), false, 0, false);
    }

    private void sendTakePictureCommand() {
        // Sets the camera options before capturing. Only a successful mode change leads to the
        // capture command, while a failure closes the progress dialog, reports the wrong camera
        // mode and reopens the preview.
        cameraApi.getDao().setCameraMode(CameraRequests.setOptionsCommand(false, null, null), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                pollCaptureStatus();
            }

            @Override
            public void onError(ErrorCode error) {
                if (progressDialog != null && progressDialog.isShowing() && !Insta360OneXCameraActivity.this.isDestroyed()) {
                    progressDialog.dismiss();
                }
                Toasty.error(Insta360OneXCameraActivity.this, getString(R.string.insta360_one_x_wrong_camera_mode), Toast.LENGTH_SHORT).show();
                startPreviewStream();
            }
        });
    }

    private void showGpsDialog() {
        // Built on first use and reused afterwards; showing is skipped after destruction or while
        // the dialog is already visible.
        if (gpsDialog == null) {
            gpsDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.insta360_one_x_title))
                    .content(R.string.general_strings_gps_dialog_content)
                    .positiveText(R.string.material_dialog_positive_text_1)
                    .build();
        }

        if (!this.isDestroyed() && !gpsDialog.isShowing()) {
            gpsDialog.show();
        }
    }

    //endregion

    //region file management

    private void showDiscardDialog() {
        // Indeterminate, non-cancelable progress dialog shown while the camera deletes files;
        // built once and reused.
        if (discardDialog == null) {
            discardDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.samsung_gear_360_camera_discard_last_picture_dialog_title))
                    .progress(true, 0)
                    .autoDismiss(true)
                    .cancelable(false)
                    .build();

        }

        if (!this.isDestroyed() && !discardDialog.isShowing()) {
            discardDialog.show();
        }
    }

    private void deleteImages(List<String> fileUrls) {
        showDiscardDialog();
        // Success and failure both close the discard dialog and reopen the preview, differing only
        // in the message shown.
        cameraApi.getDao().deleteFile(CameraRequests.deleteFilesCommand(fileUrls), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (discardDialog != null && discardDialog.isShowing() && !Insta360OneXCameraActivity.this.isDestroyed()) {
                    discardDialog.dismiss();
                }
                Toasty.success(Insta360OneXCameraActivity.this, getString(R.string.toast_ricoh_theta_image_delete_success), Toast.LENGTH_SHORT).show();
                startPreviewStream();
            }

            @Override
            public void onError(ErrorCode error) {
                if (discardDialog != null && discardDialog.isShowing() && !Insta360OneXCameraActivity.this.isDestroyed()) {
                    discardDialog.dismiss();
                }
                Toasty.error(Insta360OneXCameraActivity.this, getString(R.string.ricoh_theta_camera_pitcure_delete_error), Toast.LENGTH_LONG).show();
                startPreviewStream();
            }
        });
    }


    private void loadPreview() {
        showPreviewDialog();
        // Decodes at the preview view's current size; previewImage is looked up by
        // showPreviewDialog just above, so that call must stay first.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(fileUrl))
                .setResizeOptions(ResizeOptions.forDimensions(previewImage.getWidth(), previewImage.getHeight()))
                .build();

        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, this);

        // Callbacks are delivered on the UI thread through UiThreadImmediateExecutorService, so
        // they may touch views directly.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap result) {
                // The bitmap is copied because the pipeline releases its own reference when this
                // callback returns; a null config falls back to ARGB_8888, and a null result
                // clears the image.
                previewImage.setImageBitmap(result == null ? null : result.copy(result.getConfig() != null ? result.getConfig() : Bitmap.Config.ARGB_8888, false));
                if (previewLoader != null) {
                    previewLoader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> failedDataSource) {
                // On failure the dialog closes with neither import nor delete, so the photo stays
                // on the camera.
                previewDialog.dismiss();
                Toasty.error(Insta360OneXCameraActivity.this, getString(R.string.insta360_pro_preview_download_error)).show();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Builds a local, unsynced panorama record for the photo and saves it against the current
     * tour. ImageDownloaderService starts only after the save succeeds, and the preview restarts
     * on either outcome.
     */
    private void startImageDownload() {
        // create a panorama task
        transferTask = new Panorama();
        transferTask.setSynched(false);
        transferTask.setRemote(false);
        // The description is the text after the first Camera01/ in fileUrl, so the address must
        // contain that segment; for example, an address ending in Camera01/IMG_001.jpg gives
        // IMG_001.jpg.
        transferTask.setDescription(fileUrl.split("Camera01/")[1]);
        transferTask.setDownloadLink(fileUrl);

        // set location if available
        PanoramaLocation panoramaLocation = new PanoramaLocation();
        // A fix with a nonzero latitude copies its coordinates and sets the heading flag, a
        // missing fix clears the flag, and a fix with zero latitude leaves the location at its
        // defaults.
        if (lastLocation != null) {
            if (lastLocation.getLatitude() != 0) {
                panoramaLocation.setHasHeading(true);
                panoramaLocation.setLongitude(lastLocation.getLongitude());
                panoramaLocation.setLatitude(lastLocation.getLatitude());
            }
        } else {
            panoramaLocation.setHasHeading(false);
        }
        transferTask.setInfo(panoramaLocation);
        fileTransferClient.getRepository()
                .saveItem(SessionMapper.buildRecord(transferTask, 3, tourId), new ResultCallback<Long>() {
                    @Override
                    public void onSuccess(Long result) {
                        // start the transfer service
                        Intent transferService = new Intent(getApplicationContext(), ImageDownloaderService.class);
                        startService(transferService);
                        Toasty.info(Insta360OneXCameraActivity.this, getString(R.string.samsung_gear_360_camera_file_transfer_dialog_title), Toast.LENGTH_SHORT).show();
                        startPreviewStream();
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        // notify the user and restart the preview stream
                        Toasty.error(Insta360OneXCameraActivity.this, getString(R.string.importing_request_fail), Toast.LENGTH_SHORT).show();
                        startPreviewStream();
                    }
                });
    }

    //endregion

    //region helpers

    private void requestNextPermission() {
        // Expects the cursor to be inside the array. A missing permission is requested alone, and
        // the chain resumes in onRequestPermissionsResult; a granted one advances the cursor and
        // recurses. With both already granted, index 0 moves to 1, index 1 moves to 2, and the GPS
        // dialog is shown.
        String permission = requiredPermissions[permissionIndex];
        if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            // just request this one
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissionRequestCode);
        } else {
            // permission already granted
            permissionIndex++;
            if (permissionIndex < requiredPermissions.length) {
                // go to next
                requestNextPermission();
            } else {
                // all granted, show the gps dialog
                showGpsDialog();
            }
        }
    }

    private boolean allPermissionsGranted(int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // not granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showPreviewDialog() {
        // Built once, with import and delete actions that both read fileUrl at click time, so they
        // act on the latest photo rather than the one that was current when the dialog was first
        // built.
        if (previewDialog == null) {
            previewDialog = new MaterialDialog.Builder(this)
                    .title(R.string.general_strings_image_preview)
                    .customView(R.layout.dialog_insta_360_camera_image_preview, true)
                    .cancelable(false)
                    .positiveText(R.string.general_strings_import)
                    .negativeText(R.string.general_strings_image_preview_delete)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Restores the shutter's clickable state before the import starts.
                            takePictureButton.setClickable(true);
                            startImageDownload();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The delete request carries just the one photo that was previewed.
                            takePictureButton.setClickable(true);
                            List<String> photoToDelete = new ArrayList<>();
                            photoToDelete.add(fileUrl);
                            deleteImages(photoToDelete);
                        }
                    })
                    .build();
        }

        // The views are looked up on every call, not only on the first build, and the loader is
        // reset to visible for the new image.
        previewImage = (ImageView) previewDialog.getCustomView().findViewById(R.id.iv_ricoh_theta_camera_image_preview);
        previewLoader = (ProgressBar) previewDialog.getCustomView().findViewById(R.id.pb_ricoh_theta_camera_dialog_loader);
        previewLoader.setVisibility(View.VISIBLE);

        if (!this.isDestroyed() && !previewDialog.isShowing()) {
            previewDialog.show();
        }
    }

    /**
     * Display progress dialog
     * <p>
     * This dialog is displayed while camera is taking a panorama
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .title(R.string.insta360_one_x_title)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
        // The message is replaced even when the dialog already exists, so one dialog serves every
        // progress message.
        progressDialog.setContent(message);
        if (!this.isDestroyed() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onStateChanged(StateHolder stateHolder) {
        // Central step of the polling loop, reached from both pollCaptureStatus and
        // pollFileStatus.
        switch (stateHolder.getStatus()) {
            case WAITING:
                // wait and retry
                Handler retryHandler = new Handler();
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pollFileStatus(localPath);
                    }
                }, 2000);
                break;
            case FAILED:
                // A failed poll ends the loop by closing the progress dialog and showing an error;
                // the preview stream is not reopened here.
                if (progressDialog != null && progressDialog.isShowing() && !isDestroyed()) {
                    progressDialog.dismiss();
                }
                Toasty.error(this, getString(R.string.general_strings_network_error), Toast.LENGTH_SHORT).show();
                break;
            case READY:
                // Closes the progress dialog before the preview dialog opens.
                if (progressDialog != null && progressDialog.isShowing() && !isDestroyed()) {
                    progressDialog.dismiss();
                }
                loadPreview();
                break;
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the dispatcher injected into this activity, so fragments hosted here can be
        // injected through it.
        return fragmentInjector;
    }

    //endregion
}
