/*
 * Dagger members injector for the panorama preview activity. It holds four providers, and
 * injectMembers takes one value from each on every call. Each value is stored through the matching
 * public static inject method, in the order panorama repository, nadir sources, tour repository,
 * image loader. Because those methods are public, a caller that already holds the values can fill
 * the fields without providers.
 */
package app.panorama;

import com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivity;

import app.card.CardImageLoader;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for PanoramaPreviewActivity.
 */
public final class PanoramaPreviewActivityInjector
    implements MembersInjector<PanoramaPreviewActivity> {
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;

  public final Provider<NadirSources> nadirSourcesProvider;

  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  public final Provider<CardImageLoader> imageLoaderProvider;

  /**
   * The parameter order must match create and every caller of it. Each parameter has a distinct
   * type, so passing arguments in the wrong order fails to compile.
   */
  public PanoramaPreviewActivityInjector(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<NadirSources> nadirSourcesProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.nadirSourcesProvider = nadirSourcesProvider;
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PanoramaPreviewActivity> create(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<NadirSources> nadirSourcesProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    return new PanoramaPreviewActivityInjector(panoramaRepositoryProvider, nadirSourcesProvider, tourRepositoryProvider, imageLoaderProvider);
  }

  /**
   * Every call queries each provider again, so whether two injected activities share an instance
   * depends on how that provider was bound.
   */
  @Override
  public void injectMembers(PanoramaPreviewActivity instance) {
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    injectNadirSources(instance, nadirSourcesProvider.get());
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Stores the RepositoryBundle in panoramaRepository.
   */
  public static void injectPanoramaRepository(PanoramaPreviewActivity instance, RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }

  /**
   * Stores NadirSources in nadirSources.
   */
  public static void injectNadirSources(PanoramaPreviewActivity instance,
      NadirSources nadirSources) {
    instance.nadirSources = nadirSources;
  }

  /**
   * Assigns the tour repository bundle to the activity's tourRepository field as given, null
   * included.
   */
  public static void injectTourRepository(PanoramaPreviewActivity instance,
      TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }

  /**
   * Stores CardImageLoader in imageLoader.
   */
  public static void injectImageLoader(PanoramaPreviewActivity instance,
      CardImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
