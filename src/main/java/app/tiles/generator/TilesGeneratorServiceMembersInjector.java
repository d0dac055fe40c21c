/*
 * Dagger members injector for TilesGeneratorService: it holds one provider for a RepositoryBundle
 * and one for NadirSources. On each injectMembers call it gets a value from each and writes them
 * into the service's fields.
 */
package app.tiles.generator;

import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TilesGeneratorServiceMembersInjector
    implements MembersInjector<TilesGeneratorService> {
  public final Provider<RepositoryBundle> projectRepositoryProvider;

  public final Provider<NadirSources> dataStoreProvider;

  public TilesGeneratorServiceMembersInjector(
      Provider<RepositoryBundle> projectRepositoryProvider,
      Provider<NadirSources> dataStoreProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<TilesGeneratorService> create(
      Provider<RepositoryBundle> projectRepositoryProvider,
      Provider<NadirSources> dataStoreProvider) {
    return new TilesGeneratorServiceMembersInjector(
        projectRepositoryProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(TilesGeneratorService instance) {
    // The bundle goes into the panoramaRepository field and the NadirSources into tilesRepository;
    // the two setters run in this order and each asks its provider anew on every injection.
    injectPanoramaRepository(instance, projectRepositoryProvider.get());
    injectTilesRepository(instance, dataStoreProvider.get());
  }

  public static void injectPanoramaRepository(
      TilesGeneratorService instance, RepositoryBundle projectRepository) {
    instance.panoramaRepository = projectRepository;
  }

  public static void injectTilesRepository(
      TilesGeneratorService instance, NadirSources dataStore) {
    instance.tilesRepository = dataStore;
  }
}
