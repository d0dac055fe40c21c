package app.panorama.data;

import n.b.c_2;

import g.m.t_2;

/**
 * Gets all three parts from their providers on each get call and builds a new bundle.
 */
public final class BundleFactory implements g.m.h_2<RepositoryBundle> {
  public final AppModule module;

  public final c_2<ItemRepository> repositoryProvider;

  public final c_2<PanoramaRemoteDataSource> dataSourceProvider;

  public final c_2<LocalItemStore> itemStoreProvider;

  public BundleFactory(AppModule module, c_2<ItemRepository> repositoryProvider,
      c_2<PanoramaRemoteDataSource> dataSourceProvider,
      c_2<LocalItemStore> itemStoreProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.itemStoreProvider = itemStoreProvider;
  }

  @Override
  public RepositoryBundle get() {
    // Argument order is repository, remote source, local store. It must match provideBundle, and
    // both the remote source and the local store are separate types, so a swap is caught at
    // compile time.
    return provideBundle(module, repositoryProvider.get(), dataSourceProvider.get(), itemStoreProvider.get());
  }

  public static BundleFactory create(AppModule module,
      c_2<ItemRepository> repositoryProvider,
      c_2<PanoramaRemoteDataSource> dataSourceProvider,
      c_2<LocalItemStore> itemStoreProvider) {
    return new BundleFactory(module, repositoryProvider, dataSourceProvider, itemStoreProvider);
  }

  public static RepositoryBundle provideBundle(AppModule instance, ItemRepository repository,
      PanoramaRemoteDataSource dataSource, LocalItemStore itemStore) {
    // A null bundle from the module is rejected here with the given message.
    return t_2.a(instance.provideBundle(repository, dataSource, itemStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
