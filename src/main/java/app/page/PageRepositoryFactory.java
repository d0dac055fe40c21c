/*
 * Dagger factory that produces a new page repository on every get call from the DAO its provider
 * returns; newInstance builds one from a DAO supplied directly.
 */
package app.page;

import app.panorama.dao.PendingTourDownloadDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageRepositoryFactory implements Factory<PageRepository> {
  public final Provider<PendingTourDownloadDao> serviceProvider;

  public PageRepositoryFactory(Provider<PendingTourDownloadDao> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PageRepositoryFactory create(Provider<PendingTourDownloadDao> serviceProvider) {
    return new PageRepositoryFactory(serviceProvider);
  }

  public static PageRepository newInstance(PendingTourDownloadDao service) {
    return new PageRepository(service);
  }

  @Override
  public PageRepository get() {
    return newInstance(serviceProvider.get());
  }
}
