package app.panorama.connection2;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;

import f.k.o0.l.a_2;
import f.k.q0.c_2;
import f.k.q0.d_2;
import f.k.w0.m.b_2;

/**
 * Puts a loaded panorama image into the view's slider and sizes the bottom sheet to match.
 */
public class PanoramaImageSubscriber extends c_2<a_2<b_2>> {
    public final PanoramaConnectionsView view;

    public PanoramaImageSubscriber(final PanoramaConnectionsView view) {
        this.view = view;
    }

    @Override
    public void f(final d_2<a_2<b_2>> dataSource) {
        PanoramaConnectionsView.getSlider(view).setCloseableImageCloseableReference(dataSource.a());

        // Posted so the reset and heading run after the slider processes the new image.
        PanoramaConnectionsView.getSlider(view).post(() -> {
            PanoramaConnectionsView.getSlider(view).getPanoramaSlider().getController().reset();
            PanoramaConnectionsView.getSlider(view).setAlteration(PanoramaConnectionsView.getSourcePanorama(view).getHeading());
            PanoramaConnectionsView.getSlider(view).getPanoramaSlider().setOffset(0.0F);
        });

        // Peek height is the sum of slider, panorama orientation and orientation view heights,
        // read when this runs.
        PanoramaConnectionsView.getBottomSheet(view)
                .setPeekHeight(PanoramaConnectionsView.getSlider(view).getHeight() + PanoramaConnectionsView.getPanoramaOrientationView(view).getHeight() + PanoramaConnectionsView.getOrientationView(view).getHeight());
    }

    /**
     * Load failures are ignored; the slider keeps its previous image.
     */
    @Override
    public void e(final d_2<a_2<b_2>> dataSource) {

    }
}
