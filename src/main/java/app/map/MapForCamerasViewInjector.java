package app.map;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import app.panorama.data.RepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for MapForCamerasView: copies the provided RepositoryBundle into the
 * view's repository field.
 */
public final class MapForCamerasViewInjector implements MembersInjector<MapForCamerasView> {
  public final Provider<RepositoryBundle> presenterProvider;

  public MapForCamerasViewInjector(Provider<RepositoryBundle> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapForCamerasView> create(
      Provider<RepositoryBundle> presenterProvider) {
    return new MapForCamerasViewInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapForCamerasView instance) {
    // A fresh get() per injection, so the scope of the binding decides whether views share a
    // bundle.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MapForCamerasView instance, RepositoryBundle presenter) {
    instance.repository = presenter;
  }
}
