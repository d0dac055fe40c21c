/*
 * Data model for one camera file in the gallery. It keeps the MediaFile, a Panorama derived from
 * it, a selection flag, a timestamp, and a thumbnail URI or bitmap. A null image URI makes
 * GalleryItem start a ThumbnailLoader, which later fills the URI in.
 */
package core.mobile.app.ui.theta.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

import app.camera.control.CameraCommands;
import app.panorama.model5.Panorama;
import app.theta.capture.MediaFile;

public class GalleryImage {

    public MediaFile state;
    public Uri imageUri;
    public Bitmap thumbnail;
    public Panorama imageSource;
    public long timestamp;
    public boolean selected;

    public GalleryImage(MediaFile state, long timestamp, boolean selected) {
        this.state = state;
        this.timestamp = timestamp;
        this.selected = selected;
        this.thumbnail = null;
        this.imageUri = null;
        // Computed once here; a later setState does not recompute it.
        this.imageSource = CameraCommands.toRequest(state);
    }

    public Uri getImageUri() { return imageUri; }
    public void setImageUri(Uri imageUri) { this.imageUri = imageUri; }

    public Bitmap getThumbnail() { return thumbnail; }
    public void setThumbnail(Bitmap thumbnail) { this.thumbnail = thumbnail; }

    public MediaFile getState() { return state; }
    public void setState(MediaFile state) { this.state = state; }

    public Panorama getImageSource() { return imageSource; }
    public void setImageSource(Panorama source) {
        this.imageSource = source;
    }

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    /**
     * Recycles the bitmap but keeps the reference, so getThumbnail still returns the recycled
     * object afterwards.
     */
    public void releaseThumbnail() { if (this.thumbnail != null) this.thumbnail.recycle(); }

}
