/*
 * Receives the Fresco image request for the panorama being reoriented and loads the result into
 * the screen's panorama canvas. On success it hands over the image reference and queues a reset of
 * scale, starting yaw and slider rotation on the canvas. It then sizes the bottom sheet's peek
 * height; failures do nothing.
 */
package panorama.orientation.inject;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;

import app.model.tour.changes.PanoramaRecord;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;

public class PanoramaImageSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {

    public final PanoramaModifyStartingOrientation orientation;
    public final PanoramaRecord panoramaInfo;

    public PanoramaImageSubscriber(PanoramaModifyStartingOrientation orientation, PanoramaRecord info) {
        super();
        this.orientation = orientation;
        this.panoramaInfo = info;
    }

    /**
     * Hands the loaded image reference to the panorama canvas.
     */
    @Override
    public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // The image is set first. The peek height at the end uses the heights the views have now,
        // not after the posted reset: for example, a 600 px canvas plus a 120 px orientation view
        // gives 720.
        PanoramaModifyStartingOrientation.getPanoramaCanvas(orientation).setCloseableImageCloseableReference(dataSource.getResult());

        // reset the scale and the slider
        PanoramaModifyStartingOrientation.getPanoramaCanvas(orientation).post(() -> {
            // Runs later on the canvas's UI thread through View.post. The yaw comes from the
            // record's starting yaw, so the view opens at the saved orientation.
            PanoramaModifyStartingOrientation.getPanoramaCanvas(orientation).getPanoramaSlider().getScaleListener().resetScale();
            PanoramaModifyStartingOrientation.getPanoramaCanvas(orientation).setAlteration(panoramaInfo.getPanorama().getStartingYaw());
            PanoramaModifyStartingOrientation.getPanoramaCanvas(orientation).getPanoramaSlider().setRotation(0.0F);
        });

        // peek height covers the canvas and the orientation view
        PanoramaModifyStartingOrientation.getBottomSheetBehavior(orientation).setPeekHeight(PanoramaModifyStartingOrientation.getPanoramaCanvas(orientation).getHeight() + PanoramaModifyStartingOrientation.getOrientationView(orientation).getHeight());
    }

    /**
     * When loading fails, the canvas and the sheet stay as they were.
     */
    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // failures are ignored
    }
}
