/*
 * Dagger factory for NadirRemoteService: each get() reads Retrofit from its provider and passes it
 * to NadirModule.provideNadirRemoteService through the static provideRemoteService, which can also
 * be called directly.
 */
package app.nadir.repository;

import com.brivolin.app.resource.database.remote_dao.NadirRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NadirRemoteServiceFactory implements Factory<NadirRemoteService> {
  public final NadirModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NadirRemoteServiceFactory(NadirModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NadirRemoteService get() {
    return provideRemoteService(module, retrofitProvider.get());
  }

  public static NadirRemoteServiceFactory create(NadirModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NadirRemoteServiceFactory(module, retrofitProvider);
  }

  public static NadirRemoteService provideRemoteService(NadirModule instance, Retrofit retrofit) {
    // A null service from the module fails here with an exception carrying this message.
    return Preconditions.checkNotNull(instance.provideNadirRemoteService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
