/*
 * Applies a finished Fresco image request for a panorama to the fragment's slider view. When a
 * result arrives, it resets pinch zoom, sets the slider's alteration from the panorama heading,
 * restores the rotation captured when the subscriber was built, and then hands over the image
 * reference. Failures are ignored and leave the slider as it was.
 */
package app.panorama.landing.orientation;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view.PanoramaLandingOrientationFragment;

import app.panorama.model5.Panorama;

public class PanoramaImageSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {

    public final PanoramaLandingOrientationFragment fragment;
    public final Panorama orientation;
    /**
     * Rotation to restore on the slider once the image arrives, fixed at construction.
     */
    public final float initialRotation;

    public PanoramaImageSubscriber(PanoramaLandingOrientationFragment fragment, Panorama orientation, float initialRotation) {
        super();
        this.fragment = fragment;
        this.orientation = orientation;
        this.initialRotation = initialRotation;
    }

    @Override
    public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // The zoom reset comes first, so the slider's zoom factor is back to 1 before the heading
        // and rotation are applied.
        PanoramaLandingOrientationFragment.getSliderView(fragment).getPanoramaSlider().getScaleListener().resetScale();
        PanoramaLandingOrientationFragment.getSliderView(fragment).setAlteration(orientation.getHeading());
        PanoramaLandingOrientationFragment.getSliderView(fragment).getPanoramaSlider().setRotation(initialRotation);
        // Fresco's getResult returns a fresh reference that its receiver must close. It is passed
        // to the slider view rather than closed here.
        PanoramaLandingOrientationFragment.getSliderView(fragment).setCloseableImageCloseableReference(dataSource.getResult());
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
