/*
 * Supplies PanoramaGroupService for Dagger by taking a Retrofit instance from its provider and
 * passing it to GroupModule.provideGroupService. create only stores the module and provider in a
 * new factory.
 */
package app.panorama.group3;

import com.brivolin.app.resource.database.remote_dao.PanoramaGroupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupServiceFactory implements Factory<PanoramaGroupService> {
  public final GroupModule module;

  public final Provider<Retrofit> retrofitProvider;

  public GroupServiceFactory(GroupModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PanoramaGroupService get() {
    return proxyProvideGroupService(module, retrofitProvider.get());
  }

  public static GroupServiceFactory create(GroupModule module, Provider<Retrofit> retrofitProvider) {
    return new GroupServiceFactory(module, retrofitProvider);
  }

  /**
   * The null check turns a null service from the module into a NullPointerException with this
   * message, so no consumer is injected with null.
   */
  public static PanoramaGroupService proxyProvideGroupService(GroupModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideGroupService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
