/*
 * Dagger factory for PanoramaDependencies. get() pulls one repository, one remote arrow source and
 * one local store from their providers and passes them, with the module, to
 * providePanoramaDependencies. The static create and provideDependencies mirror the constructor
 * and get() for generated code.
 */
package app.panorama.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PanoramaDependenciesFactory implements Factory<PanoramaDependencies> {
  public final PanoramaModule module;

  public final Provider<PanoramaLocalRepository> repositoryProvider;

  public final Provider<PanoramaArrowRemoteDataSource> remoteArrowProvider;

  public final Provider<PanoramaLocalDataStore> localStoreProvider;

  public PanoramaDependenciesFactory(PanoramaModule module,
      Provider<PanoramaLocalRepository> repositoryProvider,
      Provider<PanoramaArrowRemoteDataSource> remoteArrowProvider,
      Provider<PanoramaLocalDataStore> localStoreProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.remoteArrowProvider = remoteArrowProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public PanoramaDependencies get() {
    // The three providers are read in constructor order, and each get() call asks them again.
    // Whether the same instances come back depends on how those providers are scoped.
    return provideDependencies(module, repositoryProvider.get(), remoteArrowProvider.get(), localStoreProvider.get());
  }

  public static PanoramaDependenciesFactory create(PanoramaModule module,
      Provider<PanoramaLocalRepository> repositoryProvider,
      Provider<PanoramaArrowRemoteDataSource> remoteArrowProvider,
      Provider<PanoramaLocalDataStore> localStoreProvider) {
    return new PanoramaDependenciesFactory(module, repositoryProvider, remoteArrowProvider, localStoreProvider);
  }

  public static PanoramaDependencies provideDependencies(PanoramaModule instance,
      PanoramaLocalRepository repository, PanoramaArrowRemoteDataSource remoteArrow,
      PanoramaLocalDataStore localDataStore) {
    // Delegates construction to the module so that its @Singleton binding decides sharing. A null
    // from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePanoramaDependencies(repository, remoteArrow, localDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
