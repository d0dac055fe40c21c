/*
 * Injects a TourRepository into the GPS data activity's tourRepository field. injectMembers asks
 * the provider for a value on every call, so whether the screen gets a new or a shared repository
 * depends on the provider.
 */
package panorama.info.inject;

import app.tour.repository.TourRepository;
import com.brivolin.app.activity.panoramas.info.FetchPanoramaGPSDataActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the GPS data screen's tour repository from its provider.
 */
public final class FetchPanoramaGPSDataActivity_MembersInjector implements MembersInjector<FetchPanoramaGPSDataActivity> {
  public final Provider<TourRepository> tourRepositoryProvider;

  public FetchPanoramaGPSDataActivity_MembersInjector(Provider<TourRepository> tourRepositoryProvider) {
    this.tourRepositoryProvider = tourRepositoryProvider;
  }

  public static MembersInjector<FetchPanoramaGPSDataActivity> create(Provider<TourRepository> tourRepositoryProvider) {
    return new FetchPanoramaGPSDataActivity_MembersInjector(tourRepositoryProvider);
  }

  @Override
  public void injectMembers(FetchPanoramaGPSDataActivity instance) {
    injectTourRepository(instance, tourRepositoryProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance. The field must be accessible from
   * this class for the assignment to compile.
   */
  public static void injectTourRepository(FetchPanoramaGPSDataActivity instance, TourRepository tourRepository) {
    instance.tourRepository = tourRepository;
  }
}
