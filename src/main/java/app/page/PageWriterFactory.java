/*
 * Dagger factory that builds a new page writer each time get is called, passing in the DAO from
 * its provider; newInstance does the same from an explicit DAO.
 */
package app.page;

import app.panorama.dao.PendingTourDownloadDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageWriterFactory implements Factory<PageWriter> {
  public final Provider<PendingTourDownloadDao> serviceProvider;

  public PageWriterFactory(Provider<PendingTourDownloadDao> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PageWriterFactory create(Provider<PendingTourDownloadDao> serviceProvider) {
    return new PageWriterFactory(serviceProvider);
  }

  public static PageWriter newInstance(PendingTourDownloadDao service) {
    return new PageWriter(service);
  }

  @Override
  public PageWriter get() {
    return newInstance(serviceProvider.get());
  }
}
