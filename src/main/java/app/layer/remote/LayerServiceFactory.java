/*
 * Supplies LayerService for Dagger by taking a Retrofit instance from its provider and passing it
 * to LayerModule.provideLayerService. create only stores the module and provider in a new factory.
 */
package app.layer.remote;

import com.brivolin.app.resource.database.remote_dao.LayerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LayerServiceFactory implements Factory<LayerService> {
  public final LayerModule module;

  public final Provider<Retrofit> retrofitProvider;

  public LayerServiceFactory(LayerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LayerService get() {
    return proxyProvideLayerService(module, retrofitProvider.get());
  }

  public static LayerServiceFactory create(LayerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LayerServiceFactory(module, retrofitProvider);
  }

  /**
   * The null check turns a null from the module into a NullPointerException with this message,
   * instead of handing null to consumers.
   */
  public static LayerService proxyProvideLayerService(LayerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLayerService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
