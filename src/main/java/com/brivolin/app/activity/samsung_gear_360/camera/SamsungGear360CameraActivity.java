/*
 * Camera screen for the device taken from the account service. A tap takes a photo, then the file
 * list is read and its first entry becomes lastPicture, whose thumbnail is shown. Import calls
 * loadDetail on lastPicture and, on success, starts the downloader service and reports the import
 * as done. showError and the thumbnail callback post their view changes with runOnUiThread.
 */
package com.brivolin.app.activity.samsung_gear_360.camera;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivolin.app.R;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.Device;
import com.samsung.android.sdk.gear360.device.camera.TimerResponseListener;
import com.samsung.android.sdk.gear360.device.data.FileListInformation;

import javax.inject.Inject;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.gallery2.GalleryFile;
import app.gallery2.GalleryItem;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import es.dmoral.toasty.Toasty;

/**
 * Takes a picture with the connected Gear 360, shows its thumbnail and queues it for import.
 */
public class SamsungGear360CameraActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public ItemController imageSaver;
    @Inject
    public RepositoryBundle panoramaRepository;
    @Inject
    public GroupBundle groupRepository;

    /**
     * Fetched once in onCreate. When it is null the screen shows an error and finishes, and the
     * click handlers use it without checking.
     */
    public Device device;
    public ImageView pictureView;
    public ProgressBar progressBar;
    public Button takePictureButton;
    public Button importButton;
    /**
     * Set when the file list arrives after a capture and read by importPicture. The import button
     * appears only after it is set.
     */
    public GalleryItem lastPicture;
    public long tourId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_camera_shoot);
        device = ServiceLocator.getAccountService().getDevice();
        tourId = getIntent().getLongExtra("tourId", tourId);

        // This screen has no live preview, so the preview view of the shared layout is hidden.
        findViewById(R.id.sv_photo).setVisibility(View.GONE);
        pictureView = findViewById(R.id.iv_fetched_image);
        progressBar = findViewById(R.id.pb_loader);
        takePictureButton = findViewById(R.id.btn_insta360_pro_take_picture);
        importButton = findViewById(R.id.btn_import);
        takePictureButton.setOnClickListener(v -> takePicture());
        importButton.setOnClickListener(v -> importPicture());
        if (device == null) {
            Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error)).show();
            // Views and listeners are already wired at this point; finish() closes the activity
            // after onCreate returns.
            finish();
        }
    }

    private void takePicture() {
        // Disabled until the thumbnail is shown or showError runs, so only one capture is pending
        // at a time.
        takePictureButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        device.getCamera().takePhoto(new TimerResponseListener<Integer>() {
            @Override
            public void onTimerCountChanged(int timerCount) {
            }

            @Override
            public void onSucceed(Integer result) {
                // Success only reports that the photo was taken; the file itself is found by
                // listing afterwards.
                loadLastPicture();
            }

            @Override
            public void onFailed(ErrorCode errorCode, String message) {
                showError();
            }
        });
    }

    /** The newest file on the camera is the picture just taken. */
    private void loadLastPicture() {
        device.getFileManager().getFileList(new ResponseListener<FileListInformation>() {
            @Override
            public void onSucceed(FileListInformation list) {
                // A missing or empty list counts as an error; only element 0 is used.
                if (list.getFileInformationList() == null || list.getFileInformationList().isEmpty()) {
                    showError();
                    return;
                }
                GalleryFile file = new GalleryFile(tourId, list.getFileInformationList().get(0), true);
                // lastPicture is replaced before the thumbnail arrives, so it already refers to
                // the new file even if the thumbnail fails.
                lastPicture = new GalleryItem(file, SamsungGear360CameraActivity.this, () -> { }, imageSaver, panoramaRepository, groupRepository);
                device.getFileManager().getThumbnail(new ResponseListener<byte[]>() {
                    @Override
                    public void onSucceed(byte[] bytes) {
                        runOnUiThread(() -> {
                            progressBar.setVisibility(View.GONE);
                            takePictureButton.setEnabled(true);
                            pictureView.setVisibility(View.VISIBLE);
                            // If the bytes cannot be decoded, decodeByteArray returns null and the
                            // view is cleared.
                            pictureView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                            importButton.setVisibility(View.VISIBLE);
                        });
                    }

                    @Override
                    public void onFailed(ErrorCode errorCode, String message) {
                        showError();
                    }
                }, file.getInformation().getId());
            }

            @Override
            public void onFailed(ErrorCode errorCode, String message) {
                showError();
            }
        }, 0, 1);
    }

    private void showError() {
        // Posted to the UI thread because it is also called from the camera listeners.
        runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            takePictureButton.setEnabled(true);
            Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error)).show();
        });
    }

    /** Reads the picture's details, queues it and starts the downloader. */
    private void importPicture() {
        // The import button is visible only after a thumbnail was shown, so lastPicture holds the
        // file of the latest capture here.
        lastPicture.loadDetail(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                startService(new Intent(SamsungGear360CameraActivity.this, ImageDownloaderService.class));
                Toasty.success(getApplicationContext(), getString(R.string.importing_request_done)).show();
                importButton.setVisibility(View.GONE);
            }

            @Override
            public void onError(app.callback.ErrorCode errorCode) {
                Toasty.error(getApplicationContext(), getString(R.string.importing_request_fail)).show();
            }
        });
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
