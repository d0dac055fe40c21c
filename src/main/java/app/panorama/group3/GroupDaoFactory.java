/*
 * Provides PanoramaGroupDao for Dagger by taking the database from its provider and passing it to
 * GroupModule.provideGroupDao. create simply wraps the module and provider in a new factory.
 */
package app.panorama.group3;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.PanoramaGroupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupDaoFactory implements Factory<PanoramaGroupDao> {
  public final GroupModule module;

  public final Provider<ViewmakeDatabase> databaseProvider;

  public GroupDaoFactory(GroupModule module, Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PanoramaGroupDao get() {
    return proxyProvideGroupDao(module, databaseProvider.get());
  }

  public static GroupDaoFactory create(GroupModule module,
      Provider<ViewmakeDatabase> databaseProvider) {
    return new GroupDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module becomes a NullPointerException carrying this message, so injection
   * fails at once rather than later, on first use.
   */
  public static PanoramaGroupDao proxyProvideGroupDao(GroupModule instance,
      ViewmakeDatabase database) {
    return Preconditions.checkNotNull(instance.provideGroupDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
