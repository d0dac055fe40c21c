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

  public final Provider<NadirSources> localRepositoryProvider;

  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  public final Provider<CardImageLoader> locationSourceProvider;

  public PanoramaPreviewActivityInjector(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<NadirSources> localRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<CardImageLoader> locationSourceProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.locationSourceProvider = locationSourceProvider;
  }

  public static MembersInjector<PanoramaPreviewActivity> create(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<NadirSources> localRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<CardImageLoader> locationSourceProvider) {
    return new PanoramaPreviewActivityInjector(panoramaRepositoryProvider, localRepositoryProvider, tourRepositoryProvider, locationSourceProvider);
  }

  @Override
  public void injectMembers(PanoramaPreviewActivity instance) {
    // Each field is set from its own provider, in declaration order; none of the four depends on
    // another.
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectLocationSource(instance, locationSourceProvider.get());
  }

  /**
   * Stores the RepositoryBundle in panoramaRepository.
   */
  public static void injectPanoramaRepository(PanoramaPreviewActivity instance, RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }

  /**
   * Stores NadirSources in localRepository.
   */
  public static void injectLocalRepository(PanoramaPreviewActivity instance,
      NadirSources localRepository) {
    instance.localRepository = localRepository;
  }

  /**
   * Stores TourRepositoryBundle in tourRepository.
   */
  public static void injectTourRepository(PanoramaPreviewActivity instance,
      TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }

  /**
   * Stores CardImageLoader in locationSource.
   */
  public static void injectLocationSource(PanoramaPreviewActivity instance,
      CardImageLoader locationSource) {
    instance.locationSource = locationSource;
  }
}
