/*
 * Supplies the PanoramaRemoteService for Dagger: get() fetches a Retrofit from its provider and
 * lets AppModule.provideRemoteService create the service from it.
 */
package app.panorama.data;

import com.brivolin.app.resource.database.remote_dao.PanoramaRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RemoteServiceFactory implements dagger.internal.Factory<PanoramaRemoteService> {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PanoramaRemoteService get() {
    // Each call asks the provider for Retrofit again and goes back to the module, with no cached
    // result.
    return provideRemoteService(module, retrofitProvider.get());
  }

  public static RemoteServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceFactory(module, retrofitProvider);
  }

  public static PanoramaRemoteService provideRemoteService(AppModule instance,
      Retrofit retrofit) {
    // Throws with the given message if the module returns null, so this path never yields a null
    // service.
    return Preconditions.checkNotNull(instance.provideRemoteService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
