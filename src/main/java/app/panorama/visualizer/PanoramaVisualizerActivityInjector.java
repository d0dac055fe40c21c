package app.panorama.visualizer;

import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerActivity;

import app.card.CardImageLoader;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for PanoramaVisualizerActivity; provider names do not match the fields they
 * fill, so follow the assignments.
 */
public final class PanoramaVisualizerActivityInjector
    implements MembersInjector<PanoramaVisualizerActivity> {
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;

  public final Provider<TourRepositoryBundle> sceneLoaderProvider;

  public final Provider<NadirSources> locationHelperProvider;

  public final Provider<CardImageLoader> imageLoaderProvider;

  public PanoramaVisualizerActivityInjector(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<TourRepositoryBundle> sceneLoaderProvider,
      Provider<NadirSources> locationHelperProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.sceneLoaderProvider = sceneLoaderProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PanoramaVisualizerActivity> create(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<TourRepositoryBundle> sceneLoaderProvider,
      Provider<NadirSources> locationHelperProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    return new PanoramaVisualizerActivityInjector(panoramaRepositoryProvider, sceneLoaderProvider, locationHelperProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PanoramaVisualizerActivity instance) {
    // Each field is filled from its own provider; order carries no dependency.
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    injectSceneLoader(instance, sceneLoaderProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPanoramaRepository(PanoramaVisualizerActivity instance,
      RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }

  /**
   * TourRepositoryBundle goes into panoramaArrowManager.
   */
  public static void injectSceneLoader(PanoramaVisualizerActivity instance,
      TourRepositoryBundle sceneLoader) {
    instance.panoramaArrowManager = sceneLoader;
  }

  /**
   * NadirSources goes into panoramaArrowArcManager.
   */
  public static void injectLocationHelper(PanoramaVisualizerActivity instance,
      NadirSources locationHelper) {
    instance.panoramaArrowArcManager = locationHelper;
  }

  /**
   * CardImageLoader goes into panoramaCameraController.
   */
  public static void injectImageLoader(PanoramaVisualizerActivity instance,
      CardImageLoader imageLoader) {
    instance.panoramaCameraController = imageLoader;
  }
}
