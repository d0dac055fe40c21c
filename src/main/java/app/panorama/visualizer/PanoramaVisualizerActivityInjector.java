/*
 * Dagger members injector for the panorama visualizer activity. injectMembers takes one value from
 * each of four providers on every call. Each value is stored through the matching public static
 * inject method, in the order panorama repository, tour repository, nadir sources, image loader.
 * Because the static methods are public, a caller can set the fields directly without providers.
 */
package app.panorama.visualizer;

import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerActivity;

import app.card.CardImageLoader;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for PanoramaVisualizerActivity; each provider is named after the field it
 * fills.
 */
public final class PanoramaVisualizerActivityInjector
    implements MembersInjector<PanoramaVisualizerActivity> {
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;

  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  public final Provider<NadirSources> nadirSourcesProvider;

  public final Provider<CardImageLoader> imageLoaderProvider;

  /**
   * Arguments come in the order panorama repository, tour repository, nadir sources, image loader,
   * which differs from the preview activity's injector. create forwards them in the same order,
   * and the distinct types make a misplaced argument fail to compile.
   */
  public PanoramaVisualizerActivityInjector(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<NadirSources> nadirSourcesProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.nadirSourcesProvider = nadirSourcesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PanoramaVisualizerActivity> create(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<NadirSources> nadirSourcesProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    return new PanoramaVisualizerActivityInjector(panoramaRepositoryProvider, tourRepositoryProvider, nadirSourcesProvider, imageLoaderProvider);
  }

  /**
   * Every call queries each provider again, so whether injected activities share instances depends
   * on how each provider was bound.
   */
  @Override
  public void injectMembers(PanoramaVisualizerActivity instance) {
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectNadirSources(instance, nadirSourcesProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Stores the panorama RepositoryBundle in the activity's panoramaRepository field as given, null
   * included.
   */
  public static void injectPanoramaRepository(PanoramaVisualizerActivity instance,
      RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }

  /**
   * TourRepositoryBundle goes into tourRepository.
   */
  public static void injectTourRepository(PanoramaVisualizerActivity instance,
      TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }

  /**
   * NadirSources goes into nadirSources.
   */
  public static void injectNadirSources(PanoramaVisualizerActivity instance,
      NadirSources nadirSources) {
    instance.nadirSources = nadirSources;
  }

  /**
   * CardImageLoader goes into imageLoader.
   */
  public static void injectImageLoader(PanoramaVisualizerActivity instance,
      CardImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
