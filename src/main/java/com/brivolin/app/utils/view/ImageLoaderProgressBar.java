/*
 * Image view with an overlaid progress bar, built on Fresco. init inflates the layout into this
 * view, binds both child views, and creates one ImageLoadListener that is given this view as its
 * LoadStateListener. Each image setter that goes through Fresco builds a new controller that
 * reuses the current one and carries that same listener; the load-state callbacks show the bar on
 * submit and hide it on load or error.
 */
package com.brivolin.app.utils.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brivolin.app.R;

import app.image.listener.ImageLoadListener;
import app.image.listener.LoadStateListener;

import java.io.File;

public class ImageLoaderProgressBar extends ConstraintLayout implements LoadStateListener {

    @BindView(R.id.dv_image)
    public SimpleDraweeView simpleDraweeView;
    @BindView(R.id.pb_loader)
    public ProgressBar pbLoader;
    public ImageLoadListener controllerListener;

    public ImageLoaderProgressBar(@NonNull Context context) {
        super(context);
        init();
    }

    public ImageLoaderProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageLoaderProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflation must come before binding, since the bind step looks the two views up in the
        // inflated hierarchy; this view is both the binding target and the view source.
        inflate(getContext(), R.layout.view_image_loader_progress_bar,this);
        ButterKnife.bind(this,this);
        this.controllerListener = new ImageLoadListener(this);
    }

    @Override
    public void onError() {
        pbLoader.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded() {
        pbLoader.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitted() {
        pbLoader.setVisibility(View.VISIBLE);
    }

    public void rebuildController(){
        // Reattaches the listener to a controller built from the existing one, without setting a
        // new image request.
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController()).setControllerListener(controllerListener).build());
    }

    public ImageLoadListener getImageLoaderControllerListener() {
        return controllerListener;
    }

    public SimpleDraweeView getSimpleDraweeView() {
        return simpleDraweeView;
    }

    public void setImageFileDrawable(int id) {
        simpleDraweeView.setController(buildController(id));
    }

    public void setImageFileDrawableRaw(int id) {
        // Sets the resource straight on the view without a new controller, so the bar is hidden
        // here instead of through the load callbacks.
        simpleDraweeView.setImageResource(id);
        pbLoader.setVisibility(View.GONE);
    }

    public void showPlaceholder() {
        setImageFileDrawableRaw(R.drawable.default_card_image);
    }

    public void setImageFilePath(File path) {
        // Uri.fromFile turns the path into a file scheme URI for the Fresco request.
        simpleDraweeView.setController(buildController(Uri.fromFile(path)));
    }

    public void setImageFilePath(String path) {
        setImageFilePath(new File(path));
    }

    public void setImageUri(Uri uri) {
        simpleDraweeView.setController(buildController(uri));
    }

    private DraweeController buildController(Uri uri) {
        // setOldController lets Fresco reuse the view's current controller instead of allocating a
        // new one on each image change.
        return Fresco.newDraweeControllerBuilder().setImageRequest(buildRequest(uri)).setOldController(simpleDraweeView.getController()).setControllerListener(controllerListener).build();
    }

    private ImageRequest buildRequest(Uri uri) {
        return ImageRequestBuilder.newBuilderWithSource(uri).build();
    }

    private DraweeController buildController(int drawableId) {
        return Fresco.newDraweeControllerBuilder().setImageRequest(buildRequest(drawableId)).setOldController(simpleDraweeView.getController()).setControllerListener(controllerListener).build();
    }

    private ImageRequest buildRequest(int drawableId) {
        return ImageRequestBuilder.newBuilderWithResourceId(drawableId).build();
    }
}
