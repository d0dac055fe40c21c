/*
 * Dagger factory for the tour download DAO. Its get method takes the database from its provider
 * and hands it to the module method, which reads the DAO off it.
 */
package app.page;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.PendingTourDownloadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageModule_ProvideDaoFactory implements Factory<PendingTourDownloadDao> {
  public final PageModule module;
  public final Provider<ViewmakeDatabase> databaseProvider;

  public PageModule_ProvideDaoFactory(PageModule module, Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static PageModule_ProvideDaoFactory create(PageModule module, Provider<ViewmakeDatabase> databaseProvider) {
    return new PageModule_ProvideDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO is rejected with a NullPointerException carrying the message below, so injection
   * never yields null.
   */
  public static PendingTourDownloadDao proxyProvideDao(PageModule instance, ViewmakeDatabase database) {
    return Preconditions.checkNotNull(instance.provideDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PendingTourDownloadDao get() {
    // Each call repeats the lookup; no instance is kept here.
    return proxyProvideDao(module, databaseProvider.get());
  }
}
