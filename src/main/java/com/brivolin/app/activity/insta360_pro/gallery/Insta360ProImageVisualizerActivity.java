/*
 * Loads the picture at the "fileUrl" extra through Fresco's image pipeline and shows it full
 * screen, hiding the spinner when the picture arrives or the load fails. Without the extra, the
 * screen closes at once.
 */
package com.brivolin.app.activity.insta360_pro.gallery;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import es.dmoral.toasty.Toasty;

/**
 * Shows one picture of the camera, read from the "fileUrl" extra.
 */
public class Insta360ProImageVisualizerActivity extends AppCompatActivity {

    public ImageView imageView;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_image_visualizer);
        imageView = findViewById(R.id.iv_fullscreen_pano);
        progressBar = findViewById(R.id.pb_loader);

        String fileUrl = getIntent().getStringExtra("fileUrl");
        if (fileUrl == null) {
            finish();
            return;
        }
        // The request uses this activity as its caller context, and the subscriber runs on the UI
        // thread through UiThreadImmediateExecutorService, so it can touch the views directly.
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(fileUrl)).build(), this)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        progressBar.setVisibility(View.GONE);
                        // Fresco releases the bitmap after this callback returns, so a copy is
                        // shown instead; a bitmap without a config is copied as ARGB_8888.
                        imageView.setImageBitmap(bitmap == null ? null : bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false));
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        progressBar.setVisibility(View.GONE);
                        // On failure the image view stays blank and a toast explains the error.
                        Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_preview_download_error)).show();
                    }
                }, UiThreadImmediateExecutorService.getInstance());
    }
}
