/*
 * Loads a panorama into a PanoramaVisualizerView by building PanoramaSettings and passing them to
 * setPanoramaVisualizerController. The shorter overloads fill in defaults and all end in the
 * five-argument load, which subscribes to PanoramaUtils.fetchPhotoStream. When a nadir value is
 * emitted, the card image loader resolves a uri and the settings are built with that nadir as
 * their format. On completion, the settings are built from the cached panorama path with no
 * format. Only one subscription is kept: a new load disposes the previous one, and dispose cancels
 * the current one.
 */
package app.panorama.loader;

import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.camera.control.PanoramaUtils;
import app.card.CardImageLoader;
import app.api.ServiceLocator;
import app.nadir.repository.NadirSources;
import app.tour.repository.TourRepositoryBundle;
import app.panorama.model5.Panorama;
import app.panorama.model2.LayerListBuilder;
import app.panorama.model2.PanoramaSettingsBuilder;

import io.reactivex.disposables.Disposable;

public class PanoramaLoader {

    public CardImageLoader repository;
    public NadirSources panoramaService;
    /**
     * The current fetchPhotoStream subscription, replaced on each load.
     */
    public Disposable disposable;
    public TourRepositoryBundle viewModel;

    public PanoramaLoader(CardImageLoader repository, NadirSources panoramaService, TourRepositoryBundle viewModel) {
        this.repository = repository;
        this.panoramaService = panoramaService;
        this.viewModel = viewModel;
    }

    public void load(Panorama panorama, PanoramaVisualizerView view) {
        // Layers default to enabled.
        load(panorama, view, true);
    }

    public void load(Panorama panorama, PanoramaVisualizerView view, boolean enableLayers) {
        // Without a fov, fov is 0 and looping is off.
        load(panorama, view, enableLayers, 0f, false);
    }

    public void load(Panorama panorama, PanoramaVisualizerView view, boolean enableLayers, float fov) {
        // When a fov is given, looping defaults to on. So load(p, v, true) gives fov 0 with no
        // loop, while load(p, v, true, 0f) gives fov 0 with looping on.
        load(panorama, view, enableLayers, fov, true);
    }

    public void load(Panorama panorama, PanoramaVisualizerView view, boolean enableLayers, float fov, boolean enableLoop) {
        // Disposing the earlier subscription stops an older stream from emitting into the view
        // after a newer load has started.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

        // On a nadir: load the card image and show it with the nadir; on completion without one: show the cached image
        disposable = PanoramaUtils.fetchPhotoStream(panorama, panoramaService, viewModel)
                .subscribe(nadir -> {
                    // The path comes from the uri the card image loader returns, and the emitted
                    // nadir becomes the format of the settings.
                    this.repository.load(panorama, uri -> {
                        // Layers carry only the enabled flag, so the layer list itself stays null.
                        view.setPanoramaVisualizerController(
                                new PanoramaSettingsBuilder()
                                        .setSource(panorama)
                                        .setPath(uri.getPath())
                                        .setShowControls(true)
                                        .setFormat(nadir)
                                        .setFov(fov)
                                        .setLoop(enableLoop)
                                        .setLayers(
                                                new LayerListBuilder()
                                                        .setEnabled(enableLayers)
                                                        .build()
                                        )
                                        .build()
                        );
                    });
                }, error -> {
                    // Errors are only printed, and the view receives no settings in that case.
                    error.printStackTrace();
                }, () -> {
                    // The completion path uses the cache's panorama path for the panorama's folder
                    // and leaves format null.
                    view.setPanoramaVisualizerController(
                            new PanoramaSettingsBuilder()
                                    .setSource(panorama)
                                    .setPath(ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()))
                                    .setShowControls(true)
                                    .setFov(fov)
                                    .setLoop(enableLoop)
                                    .setLayers(
                                            new LayerListBuilder()
                                                    .setEnabled(enableLayers)
                                                    .build()
                                    )
                                    .build()
                    );
                });
    }

    public void dispose() {
        // Calling this again, or before any load, does nothing because of the null and isDisposed
        // checks.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
