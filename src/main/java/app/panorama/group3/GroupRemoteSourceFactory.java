/*
 * Builds GroupRemoteSource for Dagger. Each get() takes a PanoramaGroupService from the provider
 * and passes it to newInstance, which calls the @Inject constructor, while create stores the
 * provider in a new factory.
 */
package app.panorama.group3;

import com.brivolin.app.resource.database.remote_dao.PanoramaGroupService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRemoteSourceFactory implements Factory<GroupRemoteSource> {
  public final Provider<PanoramaGroupService> serviceProvider;

  public GroupRemoteSourceFactory(Provider<PanoramaGroupService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GroupRemoteSource get() {
    return newInstance(serviceProvider.get());
  }

  public static GroupRemoteSourceFactory create(Provider<PanoramaGroupService> serviceProvider) {
    return new GroupRemoteSourceFactory(serviceProvider);
  }

  public static GroupRemoteSource newInstance(PanoramaGroupService service) {
    return new GroupRemoteSource(service);
  }
}
