/*
 * Builds RepositoryBundle instances for Dagger. It pulls an ItemRepository, a
 * PanoramaRemoteDataSource and a LocalItemStore from their providers and hands them to
 * AppModule.provideBundle. create and the constructor only store the module and providers; no work
 * happens until get() is called.
 */
package app.panorama.data;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BundleFactory implements dagger.internal.Factory<RepositoryBundle> {
  public final AppModule module;

  public final Provider<ItemRepository> repositoryProvider;

  public final Provider<PanoramaRemoteDataSource> dataSourceProvider;

  public final Provider<LocalItemStore> itemStoreProvider;

  public BundleFactory(AppModule module, Provider<ItemRepository> repositoryProvider,
      Provider<PanoramaRemoteDataSource> dataSourceProvider,
      Provider<LocalItemStore> itemStoreProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.itemStoreProvider = itemStoreProvider;
  }

  @Override
  public RepositoryBundle get() {
    // Nothing is cached here: every get() asks all three providers again, and the module builds a
    // new bundle each time.
    return provideBundle(module, repositoryProvider.get(), dataSourceProvider.get(), itemStoreProvider.get());
  }

  public static BundleFactory create(AppModule module,
      Provider<ItemRepository> repositoryProvider,
      Provider<PanoramaRemoteDataSource> dataSourceProvider,
      Provider<LocalItemStore> itemStoreProvider) {
    return new BundleFactory(module, repositoryProvider, dataSourceProvider, itemStoreProvider);
  }

  public static RepositoryBundle provideBundle(AppModule instance, ItemRepository repository,
      PanoramaRemoteDataSource dataSource, LocalItemStore itemStore) {
    // checkNotNull throws with the given message if the module returns null, so this path never
    // hands out a null bundle.
    return Preconditions.checkNotNull(instance.provideBundle(repository, dataSource, itemStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
