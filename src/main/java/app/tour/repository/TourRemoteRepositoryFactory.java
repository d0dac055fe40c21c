/*
 * Creates TourRemoteRepository instances for dependency injection. get() draws one
 * TourRemoteService and one CheckoutRemoteService from their providers on each call and passes
 * them, in that order, to newInstance, which invokes the repository's @Inject constructor. The
 * argument order matters because the constructor's first parameter is the tour service and the
 * second the checkout service.
 */
package app.tour.repository;

import com.brivolin.app.resource.database.remote_dao.CheckoutRemoteService;
import com.brivolin.app.resource.database.remote_dao.TourRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourRemoteRepositoryFactory implements Factory<TourRemoteRepository> {
  public final Provider<TourRemoteService> tourServiceProvider;

  public final Provider<CheckoutRemoteService> checkoutServiceProvider;

  public TourRemoteRepositoryFactory(Provider<TourRemoteService> tourServiceProvider,
      Provider<CheckoutRemoteService> checkoutServiceProvider) {
    this.tourServiceProvider = tourServiceProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
  }

  @Override
  public TourRemoteRepository get() {
    return newInstance(tourServiceProvider.get(), checkoutServiceProvider.get());
  }

  public static TourRemoteRepositoryFactory create(
      Provider<TourRemoteService> tourServiceProvider,
      Provider<CheckoutRemoteService> checkoutServiceProvider) {
    return new TourRemoteRepositoryFactory(tourServiceProvider, checkoutServiceProvider);
  }

  public static TourRemoteRepository newInstance(TourRemoteService tourService,
      CheckoutRemoteService checkoutService) {
    return new TourRemoteRepository(tourService, checkoutService);
  }
}
