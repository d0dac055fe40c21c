/*
 * Supplies the CheckoutRemoteService for dependency injection by handing a Retrofit instance to
 * TourRepositoryModule.provideCheckoutService. get() fetches a Retrofit from the provider on every
 * call and delegates to newInstance, which can also be called without a factory object.
 */
package app.tour.repository;

import com.brivolin.app.resource.database.remote_dao.CheckoutRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutServiceProviderFactory implements Factory<CheckoutRemoteService> {
  public final TourRepositoryModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CheckoutServiceProviderFactory(TourRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutRemoteService get() {
    return newInstance(module, retrofitProvider.get());
  }

  public static CheckoutServiceProviderFactory create(TourRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CheckoutServiceProviderFactory(module, retrofitProvider);
  }

  public static CheckoutRemoteService newInstance(TourRepositoryModule instance,
      Retrofit retrofit) {
    // A null result from the module fails here with a NullPointerException carrying this message,
    // so null never reaches whoever injects the service.
    return Preconditions.checkNotNull(instance.provideCheckoutService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
