/*
 * Dagger factory that makes a new page reader on each get call from the DAO its provider returns;
 * newInstance builds one from a DAO the caller already holds.
 */
package app.page;

import app.panorama.dao.PendingTourDownloadDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageReaderFactory implements Factory<PageReader> {
  public final Provider<PendingTourDownloadDao> serviceProvider;

  public PageReaderFactory(Provider<PendingTourDownloadDao> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PageReaderFactory create(Provider<PendingTourDownloadDao> serviceProvider) {
    return new PageReaderFactory(serviceProvider);
  }

  public static PageReader newInstance(PendingTourDownloadDao service) {
    return new PageReader(service);
  }

  @Override
  public PageReader get() {
    return newInstance(serviceProvider.get());
  }
}
