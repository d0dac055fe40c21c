/*
 * Camera screen that streams a live preview, triggers a capture and polls its status once a second
 * until it is done. It then shows the resulting file and can queue it as a pending download of the
 * tour. The preview stream is opened on a new thread in every onResume, and rendering stops in
 * onPause. takePicture, waitForPicture and showPicture form one chain that shares the progress bar
 * and the disabled shoot button. pictureUrl, set by showPicture, is what importPicture saves, and
 * the import button appears only once it is set.
 */
package com.brivolin.app.activity.ricoh_theta.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivolin.app.R;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.InputStream;

import javax.inject.Inject;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.CameraCommands;
import app.camera.control.SessionMapper;
import app.camera.injection.EmbeddedJpegStream;
import app.core.OscClient;
import app.item.ItemRepository;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Panorama;
import app.theta.capture.CaptureTask;
import app.theta.remote.ThetaBundle;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import es.dmoral.toasty.Toasty;

/**
 * Shows the Ricoh Theta's live preview, takes a picture and queues it for import into the tour.
 */
public class RicohThetaCameraActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /** Ricoh Theta downloads are queued with this source type. */
    public static final int DOWNLOAD_SOURCE = 0;
    /** How long to wait between two looks at a running capture. */
    public static final long STATUS_INTERVAL_MS = 1000;
    /**
     * State value that ends polling. It is compared with equals on the constant, so a null state
     * just keeps polling.
     */
    public static final String DONE_STATE = "done";

    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;
    /**
     * Used only by importPicture to save the pending download record.
     */
    @Inject
    public ItemRepository takePictureUseCase;
    @Inject
    public RepositoryBundle unusedService;
    @Inject
    public GroupBundle unusedRepository;
    /**
     * Gives the camera client for both the capture command and the status checks.
     */
    @Inject
    public ThetaBundle thetaClient;

    /**
     * Taken from the "tourId" extra, with the field's initial 0 as the default.
     */
    public long tourId;
    public MJpegView previewView;
    public ImageView pictureView;
    public ProgressBar progressBar;
    public Button takePictureButton;
    public Button importButton;
    /**
     * URL of the last picture shown. It is null until the first capture finishes and is replaced
     * by each new capture.
     */
    public String pictureUrl;
    /**
     * Main-looper handler, so the delayed status checks are issued from the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields are first read from click handlers, so injecting after
        // super.onCreate still sets them in time.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_camera_shoot);
        tourId = getIntent().getLongExtra("tourId", tourId);

        previewView = findViewById(R.id.sv_photo);
        pictureView = findViewById(R.id.iv_fetched_image);
        progressBar = findViewById(R.id.pb_loader);
        takePictureButton = findViewById(R.id.btn_insta360_pro_take_picture);
        importButton = findViewById(R.id.btn_import);
        takePictureButton.setOnClickListener(v -> takePicture());
        importButton.setOnClickListener(v -> importPicture());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_camera_gallery, Menu.NONE, R.string.camera_choice_gallery);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_camera_gallery) return super.onOptionsItemSelected(item);
        startActivity(new Intent(this, RicohThetaGalleryActivity.class).putExtra("tourId", tourId));
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only opening the stream runs on the new thread; setting the view's source is posted back
        // to the UI thread. A null stream leaves the preview untouched, and any exception shows
        // the connection error.
        new Thread(() -> {
            try {
                InputStream stream = OscClient.getLivePreviewStream();
                if (stream != null) {
                    runOnUiThread(() -> previewView.setSource(new EmbeddedJpegStream(stream)));
                }
            } catch (Exception e) {
                runOnUiThread(() -> showError());
            }
        }).start();
    }

    @Override
    protected void onPause() {
        // Rendering stops before super.onPause. onResume opens a fresh stream each time instead of
        // resuming the old one.
        previewView.stopRendering();
        super.onPause();
    }

    private void takePicture() {
        // The button stays disabled until showPicture or showError re-enables it, so a second
        // capture cannot start while one is pending.
        takePictureButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        thetaClient.getClient().takePicture(CameraCommands.buildTakePicture(), new ResultCallback<CaptureTask>() {
            @Override
            public void onSuccess(CaptureTask task) {
                waitForPicture(task);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                showError();
            }
        });
    }

    /** Looks at the capture until it is done, then shows the picture. */
    private void waitForPicture(CaptureTask task) {
        // A done state without results does not count as finished, so polling continues.
        if (DONE_STATE.equals(task.getState()) && task.getResults() != null) {
            showPicture(task.getResults().getFileUrl());
            return;
        }
        // Each round waits STATUS_INTERVAL_MS, asks for the status of the same task id, and
        // recurses with the answer. A capture that finishes after about 3 seconds therefore costs
        // about 3 status requests. Polling stops only on done with results, or on an error.
        handler.postDelayed(() -> thetaClient.getClient().checkStatus(CameraCommands.buildOption(task.getId()), new ResultCallback<CaptureTask>() {
            @Override
            public void onSuccess(CaptureTask status) {
                waitForPicture(status);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                showError();
            }
        }), STATUS_INTERVAL_MS);
    }

    private void showPicture(String fileUrl) {
        // Stored before the image is fetched, so import uses this URL even if the decode below
        // fails.
        pictureUrl = fileUrl;
        progressBar.setVisibility(View.GONE);
        takePictureButton.setEnabled(true);
        pictureView.setVisibility(View.VISIBLE);
        importButton.setVisibility(View.VISIBLE);
        // The subscriber runs on the UI-thread immediate executor, so the view can be set directly
        // in its callbacks.
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(fileUrl)).build(), this)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        // The bitmap is copied because the pipeline's bitmap is only valid during
                        // this callback. A null config falls back to ARGB_8888 so the copy gets a
                        // valid format.
                        pictureView.setImageBitmap(bitmap == null ? null : bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false));
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        showError();
                    }
                }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Returns the shoot controls to idle and shows the connection error. The shown picture and the
     * import button keep their last state.
     */
    private void showError() {
        progressBar.setVisibility(View.GONE);
        takePictureButton.setEnabled(true);
        Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error)).show();
    }

    /** Queues the last picture as a pending download of the tour and starts the downloader. */
    private void importPicture() {
        Panorama panorama = new Panorama();
        panorama.setSynched(false);
        panorama.setRemote(false);
        // The description is the text after the last slash: "a/b/pic.jpg" gives "pic.jpg". A URL
        // with no slash is used whole, because lastIndexOf returns -1 and the substring starts at
        // 0.
        panorama.setDescription(pictureUrl.substring(pictureUrl.lastIndexOf('/') + 1));
        panorama.setDownloadLink(pictureUrl);
        // SessionMapper builds the pending download from the panorama, DOWNLOAD_SOURCE and the
        // tour id. The downloader service is started only after the save succeeds.
        takePictureUseCase.saveItem(SessionMapper.buildRecord(panorama, DOWNLOAD_SOURCE, tourId), new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long id) {
                startService(new Intent(RicohThetaCameraActivity.this, ImageDownloaderService.class));
                Toasty.success(getApplicationContext(), getString(R.string.importing_request_done)).show();
                // Hiding the button stops the same picture from being queued twice; the next
                // capture shows it again.
                importButton.setVisibility(View.GONE);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Toasty.error(getApplicationContext(), getString(R.string.importing_request_fail)).show();
            }
        });
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }
}
