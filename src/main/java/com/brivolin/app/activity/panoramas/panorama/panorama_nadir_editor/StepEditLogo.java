/*
 * Shows the picked logo in a matrix-scaled LogoImageView and lets NadirTouchController pan and
 * zoom it. Each new URI from the LogoViewModel is decoded through Fresco and handed to
 * LogoImageSubscriber. Once the bitmap is set and the view is laid out, fitLogo passes the sizes
 * to the model and the controller. Every matrix change is copied into the model.
 */
package com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor;

import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brivolin.app.R;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import app.panorama.logo.viewmodel.LogoViewModel;
import app.panorama.nadir.LogoImageSubscriber;
import app.panorama.nadir.LogoImageView;
import app.panorama.nadir.MatrixListener;
import app.panorama.nadir.NadirTouchController;

/**
 * Second page: the logo is panned and zoomed inside the square view; the visible square is what
 * the nadir is cut from.
 */
public class StepEditLogo extends BaseLogoStep implements MatrixListener {

    public LogoImageView ivEditPano;
    public NadirTouchController touchController;
    /**
     * The bitmap last fitted, so each bitmap is fitted once rather than on every layout pass.
     */
    public android.graphics.Bitmap fittedBitmap;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_edit_logo, container, false);
        ivEditPano = view.findViewById(R.id.iv_edit_pano);
        ivEditPano.setScaleType(ImageView.ScaleType.MATRIX);
        touchController = new NadirTouchController(requireContext(), this);
        ivEditPano.setOnTouchListener(touchController);
        // Global layout fires on every layout pass; fitLogo's guards turn the repeats into no-ops.
        ivEditPano.getViewTreeObserver().addOnGlobalLayoutListener(this::fitLogo);
        getEditor().getImageLiveData().observe(getViewLifecycleOwner(), this::loadLogo);
        return view;
    }

    private void loadLogo(Uri uri) {
        if (uri == null) return;
        // The subscriber runs on the UI thread, where it can touch the view.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), this)
                .subscribe(new LogoImageSubscriber(this), UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Called once a new logo is shown and laid out: fits it to the view and stores the sizes the
     * tiles task crops with.
     */
    public void fitLogo() {
        if (ivEditPano == null || ivEditPano.getBitmap() == null || ivEditPano.getBitmap() == fittedBitmap
                || ivEditPano.getWidth() == 0) return;
        fittedBitmap = ivEditPano.getBitmap();
        int bitmapWidth = ivEditPano.getBitmap().getWidth();
        int bitmapHeight = ivEditPano.getBitmap().getHeight();
        // The smaller view side, at least 1, is the square the logo is fitted into: a 1080 x 1400
        // view gives 1080.
        int viewSide = Math.max(1, Math.min(ivEditPano.getWidth(), ivEditPano.getHeight()));
        LogoViewModel editor = getEditor();
        editor.setImageHeight(viewSide);
        editor.setOffsetX(bitmapWidth);
        editor.setOffsetY(bitmapHeight);
        touchController.setSizes(bitmapWidth, bitmapHeight, viewSide, viewSide);
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        ivEditPano.setImageMatrix(matrix);
        // A copy goes to the model, so the stored matrix doesn't change if the passed object is
        // reused.
        getEditor().setMatrix(new Matrix(matrix));
    }
}
