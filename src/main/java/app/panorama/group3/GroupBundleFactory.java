/*
 * Supplies GroupBundle for Dagger. get() pulls a repository, remote source and data source from
 * their providers and passes them to GroupModule.provideGroupBundle, while create only stores the
 * module and providers.
 */
package app.panorama.group3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupBundleFactory implements Factory<GroupBundle> {
  public final GroupModule module;

  public final Provider<GroupRepository> repositoryProvider;

  public final Provider<GroupRemoteSource> remoteSourceProvider;

  public final Provider<GroupDataSource> dataSourceProvider;

  public GroupBundleFactory(GroupModule module, Provider<GroupRepository> repositoryProvider,
      Provider<GroupRemoteSource> remoteSourceProvider,
      Provider<GroupDataSource> dataSourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Each call asks every provider again, in the order repository, remote source, data source,
   * before the module assembles the bundle.
   */
  @Override
  public GroupBundle get() {
    return proxyProvideGroupBundle(module, repositoryProvider.get(), remoteSourceProvider.get(), dataSourceProvider.get());
  }

  public static GroupBundleFactory create(GroupModule module,
      Provider<GroupRepository> repositoryProvider,
      Provider<GroupRemoteSource> remoteSourceProvider,
      Provider<GroupDataSource> dataSourceProvider) {
    return new GroupBundleFactory(module, repositoryProvider, remoteSourceProvider, dataSourceProvider);
  }

  /**
   * Static path used by get(). checkNotNull throws a NullPointerException with this message if the
   * module returns null, so no null bundle reaches a consumer.
   */
  public static GroupBundle proxyProvideGroupBundle(GroupModule instance,
      GroupRepository repository, GroupRemoteSource remoteSource, GroupDataSource dataSource) {
    return Preconditions.checkNotNull(instance.provideGroupBundle(repository, remoteSource, dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
