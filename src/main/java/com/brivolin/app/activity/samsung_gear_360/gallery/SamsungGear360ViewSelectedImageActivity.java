/*
 * Shows one Gear 360 picture full screen. onCreate reads the file id from the "sId" extra and asks
 * the stored device's file manager for its screennail. ImageLoadListener writes the received bytes
 * into Fresco's main disk cache under a key made from the camera host address plus the file id. It
 * then fetches that same address through the image pipeline, so the picture is served from the
 * entry just written. SelectedImageBitmapCallback gets the decoded result, and the static getters
 * expose the views to code outside this class.
 */
package com.brivolin.app.activity.samsung_gear_360.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.samsung.android.sdk.gear360.ResponseListener;

import java.io.IOException;

import app.api.ServiceLocator;
import app.camera.common.CameraHosts;
import app.gallery2.SelectedImageBitmapCallback;
import es.dmoral.toasty.Toasty;

/**
 * Shows one picture of the Gear 360, the file id read from the "sId" extra: its screennail is put
 * in the image cache under the file's address and shown from there.
 */
public class SamsungGear360ViewSelectedImageActivity extends AppCompatActivity {

    public ImageView imageView;
    public ProgressBar progressBar;

    /** Receives the screennail of the file and hands it to the image pipeline. */
    public class ImageLoadListener implements ResponseListener<byte[]> {
        /**
         * Keeps a reference to the owning activity, which is also passed as the caller context of
         * the fetch below.
         */
        public final SamsungGear360ViewSelectedImageActivity outer = SamsungGear360ViewSelectedImageActivity.this;
        public final String fileId;

        public ImageLoadListener(String fileId) {
            this.fileId = fileId;
        }

        @Override
        public void onSucceed(byte[] bytes) {
            // One address serves as both the cache key string and the request source, so the fetch
            // finds the entry just inserted.
            Uri uri = Uri.parse(CameraHosts.gear360Url() + fileId);
            try {
                // memory only: the disk cache's own removal runs later on its executor and could
                // delete the entry written below; the insert replaces the file
                Fresco.getImagePipeline().evictFromMemoryCache(uri);
                // The bytes are written as the whole entry; an IOException ends the attempt
                // through onFailed, which shows an error toast.
                Fresco.getImagePipelineFactory().getMainFileCache().insert(new SimpleCacheKey(uri.toString()), out -> out.write(bytes));
            } catch (IOException e) {
                onFailed(ErrorCode.RESPONSE_INVALID, e.getMessage());
                return;
            }
            // Results are delivered through UiThreadImmediateExecutorService, so the callback runs
            // on the UI thread and can touch the views.
            Fresco.getImagePipeline()
                    .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).build(), outer)
                    .subscribe(new SelectedImageBitmapCallback(this), UiThreadImmediateExecutorService.getInstance());
        }

        @Override
        public void onFailed(ErrorCode errorCode, String message) {
            // Posted to the main thread because this can be called from the SDK's callback thread
            // or from onSucceed.
            runOnUiThread(() -> Toasty.error(getApplicationContext(), getString(R.string.material_dialog_unknown_error)).show());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_image_visualizer);
        imageView = findViewById(R.id.iv_fullscreen_pano);
        progressBar = findViewById(R.id.pb_loader);

        String fileId = getIntent().getStringExtra("sId");
        ServiceLocator.getAccountService().getDevice().getFileManager().getScreennail(new ImageLoadListener(fileId), fileId);
    }

    public static ProgressBar getProgressBar(SamsungGear360ViewSelectedImageActivity activity) {
        return activity.progressBar;
    }

    public static ImageView getImageView(SamsungGear360ViewSelectedImageActivity activity) {
        return activity.imageView;
    }
}
