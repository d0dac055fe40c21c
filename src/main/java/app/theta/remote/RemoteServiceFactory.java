/*
 * Dependency-injection factory that yields a RicohThetaRemoteService: each get() takes a Retrofit
 * from retrofitProvider and passes it to ThetaModule.provideRemoteService. create builds the
 * factory, and the static provideRemoteService runs the same step without a provider.
 */
package app.theta.remote;

import com.brivolin.app.resource.database.remote_dao.RicohThetaRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServiceFactory implements Factory<RicohThetaRemoteService> {
  public final ThetaModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceFactory(ThetaModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RicohThetaRemoteService get() {
    // Nothing is cached here, so every get() asks retrofitProvider again and calls the module
    // again.
    return provideRemoteService(module, retrofitProvider.get());
  }

  public static RemoteServiceFactory create(ThetaModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceFactory(module, retrofitProvider);
  }

  public static RicohThetaRemoteService provideRemoteService(ThetaModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideRemoteService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
