/*
 * Receives a decoded panorama image from a Fresco data source and hands it to the view's slider. A
 * queued step then resets the slider's scale, sets its alteration to the source panorama's heading
 * and zeroes its rotation. Finally, the bottom sheet's peek height is set to the summed heights of
 * the slider and the two orientation views. Failures are left without any handling.
 */
package app.panorama.connection2;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;

public class PanoramaImageSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
    public final PanoramaConnectionsView view;

    public PanoramaImageSubscriber(final PanoramaConnectionsView view) {
        this.view = view;
    }

    @Override
    public void onNewResultImpl(final DataSource<CloseableReference<CloseableImage>> dataSource) {
        PanoramaConnectionsView.getSlider(view).setCloseableImageCloseableReference(dataSource.getResult());

        // post queues these steps on the slider's thread to run later, after the new image
        // reference has been set.
        PanoramaConnectionsView.getSlider(view).post(() -> {
            PanoramaConnectionsView.getSlider(view).getPanoramaSlider().getScaleListener().resetScale();
            PanoramaConnectionsView.getSlider(view).setAlteration(PanoramaConnectionsView.getSourcePanorama(view).getHeading());
            PanoramaConnectionsView.getSlider(view).getPanoramaSlider().setRotation(0.0F);
        });

        // Heights are read now, and Android reports 0 for views not yet laid out. Example: slider
        // 400, panorama orientation 60 and orientation 48 give a peek height of 508.
        PanoramaConnectionsView.getBottomSheet(view)
                .setPeekHeight(PanoramaConnectionsView.getSlider(view).getHeight() + PanoramaConnectionsView.getPanoramaOrientationView(view).getHeight() + PanoramaConnectionsView.getOrientationView(view).getHeight());
    }

    @Override
    public void onFailureImpl(final DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
