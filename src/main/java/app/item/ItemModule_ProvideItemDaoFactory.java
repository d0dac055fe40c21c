/*
 * Dagger factory for the item DAO. Its get method takes the database from its provider and passes
 * it to the module's provides method, which reads the DAO off the database.
 */
package app.item;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.PendingDownloadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemModule_ProvideItemDaoFactory implements Factory<PendingDownloadDao> {
  public final ItemModule module;
  public final Provider<ViewmakeDatabase> databaseProvider;

  public ItemModule_ProvideItemDaoFactory(ItemModule module, Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ItemModule_ProvideItemDaoFactory create(ItemModule module, Provider<ViewmakeDatabase> databaseProvider) {
    return new ItemModule_ProvideItemDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO is rejected with a NullPointerException carrying the message below, so consumers
   * never receive null.
   */
  public static PendingDownloadDao proxyProvideItemDao(ItemModule instance, ViewmakeDatabase database) {
    return Preconditions.checkNotNull(instance.provideItemDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PendingDownloadDao get() {
    // Each call repeats the lookup; no instance is kept here.
    return proxyProvideItemDao(module, databaseProvider.get());
  }
}
