/*
 * Dagger factory that turns PanoramaModule.providePanoramaArrowService into a Factory. get() takes
 * a Retrofit from its provider and asks the module to create the service. The static helper does
 * the same for generated code that already holds the module and the Retrofit instance.
 */
package app.panorama.local;

import com.brivolin.app.resource.database.remote_dao.PanoramaArrowConnectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PanoramaArrowServiceFactory implements Factory<PanoramaArrowConnectionService> {
  public final PanoramaModule module;

  public final Provider<Retrofit> retrofitProvider;

  public PanoramaArrowServiceFactory(PanoramaModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PanoramaArrowConnectionService get() {
    return provideArrowService(module, retrofitProvider.get());
  }

  public static PanoramaArrowServiceFactory create(PanoramaModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PanoramaArrowServiceFactory(module, retrofitProvider);
  }

  public static PanoramaArrowConnectionService provideArrowService(PanoramaModule instance,
      Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException with this message, so a missing
    // service fails here instead of later at the first network call.
    return Preconditions.checkNotNull(instance.providePanoramaArrowService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
