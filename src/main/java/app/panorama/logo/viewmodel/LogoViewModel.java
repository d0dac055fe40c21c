/*
 * Keeps the chosen logo image and its placement values in a ViewModel, so they outlive the screens
 * that read them. Only the image URI is observable, through LiveData. Size, scale, rotation,
 * offsets and matrix are plain fields that callers must read themselves, and changing them
 * notifies no one.
 */
package app.panorama.logo.viewmodel;

import android.graphics.Matrix;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LogoViewModel extends ViewModel {

    /**
     * setImageUri uses setValue, which the LiveData library allows only on the main thread.
     */
    public final MutableLiveData<Uri> imageUri = new MutableLiveData<>();
    /**
     * Numeric fields hold Java defaults until set, so width, height, scale, rotation and offsets
     * all read as zero on a fresh instance.
     */
    public int imageWidth;
    public int imageHeight;
    public float scale;
    public float rotation;
    public int offsetX;
    public int offsetY;
    /**
     * Starts as an identity matrix. setMatrix stores the caller's reference, so later changes to
     * that Matrix object are visible here.
     */
    public Matrix matrix = new Matrix();

    public void setImageUri(Uri imageUri) {
        this.imageUri.setValue(imageUri);
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public LiveData<Uri> getImageLiveData() {
        return imageUri;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public float getScale() {
        return scale;
    }

    public float getRotation() {
        return rotation;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }
}
