/*
 * Dagger members injector that fills the repository field of a map-for-cameras view. injectMembers
 * takes one RepositoryBundle from the provider on each call and hands it to injectRepository. That
 * static method is public, so a caller that already holds a bundle can set the field without a
 * provider.
 */
package app.map;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import app.panorama.data.RepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapForCamerasViewInjector implements MembersInjector<MapForCamerasView> {
  public final Provider<RepositoryBundle> repositoryProvider;

  public MapForCamerasViewInjector(Provider<RepositoryBundle> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MapForCamerasView> create(
      Provider<RepositoryBundle> repositoryProvider) {
    return new MapForCamerasViewInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MapForCamerasView instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MapForCamerasView instance, RepositoryBundle repository) {
    instance.repository = repository;
  }
}
