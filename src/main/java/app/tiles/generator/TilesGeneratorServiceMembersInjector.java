package app.tiles.generator;

import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import g.g_2;

import n.b.c_2;

/**
 * Fills in both repositories of the tiles generator service from their providers.
 */
public final class TilesGeneratorServiceMembersInjector
    implements g_2<TilesGeneratorService> {
  public final c_2<RepositoryBundle> projectRepositoryProvider;

  public final c_2<NadirSources> dataStoreProvider;

  public TilesGeneratorServiceMembersInjector(
      c_2<RepositoryBundle> projectRepositoryProvider,
      c_2<NadirSources> dataStoreProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static g_2<TilesGeneratorService> create(
      c_2<RepositoryBundle> projectRepositoryProvider,
      c_2<NadirSources> dataStoreProvider) {
    return new TilesGeneratorServiceMembersInjector(
        projectRepositoryProvider, dataStoreProvider);
  }

  @Override
  public void a(TilesGeneratorService instance) {
    // Each injection gets a new value from each provider.
    injectPanoramaRepository(instance, projectRepositoryProvider.get());
    injectTilesRepository(instance, dataStoreProvider.get());
  }

  public static void injectPanoramaRepository(
      TilesGeneratorService instance, RepositoryBundle projectRepository) {
    // The bundle is stored in the panoramaRepository field.
    instance.panoramaRepository = projectRepository;
  }

  public static void injectTilesRepository(
      TilesGeneratorService instance, NadirSources dataStore) {
    // The nadir sources go into the tilesRepository field.
    instance.tilesRepository = dataStore;
  }
}
