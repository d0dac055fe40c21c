/*
 * Dagger factory for the Street View remote service. Each get() takes a Retrofit from
 * retrofitProvider and passes it to StreetViewModule.provideStreetViewService, so the factory
 * itself holds no instance. Static create builds the factory, and provideService runs the module
 * method directly.
 */
package app.streetview.google;

import com.brivolin.app.resource.database.remote_dao.GoogleStreetViewRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StreetViewServiceFactory implements Factory<GoogleStreetViewRemoteService> {
  public final StreetViewModule module;

  public final Provider<Retrofit> retrofitProvider;

  public StreetViewServiceFactory(StreetViewModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleStreetViewRemoteService get() {
    return provideService(module, retrofitProvider.get());
  }

  public static StreetViewServiceFactory create(StreetViewModule module,
      Provider<Retrofit> retrofitProvider) {
    return new StreetViewServiceFactory(module, retrofitProvider);
  }

  public static GoogleStreetViewRemoteService provideService(StreetViewModule module,
      Retrofit retrofit) {
    // The module method is not marked @Nullable, so a null return counts as an error: checkNotNull
    // throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideStreetViewService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
