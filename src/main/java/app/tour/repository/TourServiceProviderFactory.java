/*
 * Supplies the TourRemoteService for dependency injection: get() takes a Retrofit from the
 * provider on each call and passes it through newInstance to provideTourService, which builds the
 * service with Retrofit.create.
 */
package app.tour.repository;

import com.brivolin.app.resource.database.remote_dao.TourRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TourServiceProviderFactory implements Factory<TourRemoteService> {
  public final TourRepositoryModule module;

  public final Provider<Retrofit> retrofitProvider;

  public TourServiceProviderFactory(TourRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TourRemoteService get() {
    return newInstance(module, retrofitProvider.get());
  }

  public static TourServiceProviderFactory create(TourRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TourServiceProviderFactory(module, retrofitProvider);
  }

  public static TourRemoteService newInstance(TourRepositoryModule instance, Retrofit retrofit) {
    // A null from the module throws a NullPointerException carrying this message rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideTourService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
